/*
 * Wraps the JSON "data" array as a list of Data dinette records.
 */
package com.elrono.g9smartmenu.model.dinettes

import com.google.gson.annotations.SerializedName

data class DinettesResponse(
    @SerializedName("data")
    val `data`: List<Data>
)
