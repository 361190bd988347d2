/*
 * The category list under the JSON key categories.
 */
package com.elrono.g9smartmenu.model.catetories

import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @SerializedName("categories")
    val categories: List<Category>
)
