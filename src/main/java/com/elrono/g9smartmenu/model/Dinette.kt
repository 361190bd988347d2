/*
 * Gson-mapped record of a dinette's numeric id and string identifier.
 */
package com.elrono.g9smartmenu.model

import com.google.gson.annotations.SerializedName

data class Dinette(
    @SerializedName("id")
    val id: Int,
    @SerializedName("identifier")
    val identifier: String
)
