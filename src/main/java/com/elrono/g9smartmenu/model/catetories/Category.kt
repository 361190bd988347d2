package com.elrono.g9smartmenu.model.catetories

import com.google.gson.annotations.SerializedName

/**
 * A row of the category table, as CategoryDao_Impl binds and reads it.
 */
data class Category(
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("name")
    val name: String
)
