/*
 * Gson maps the login reply's captain, restaurant and hyphenated "x-api-key" keys into these
 * fields.
 */
package com.elrono.g9smartmenu.model

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("captain")
    val captain: Captain,
    @SerializedName("restaurant")
    val restaurant: Restaurant,
    @SerializedName("x-api-key")
    val xApiKey: String
)
