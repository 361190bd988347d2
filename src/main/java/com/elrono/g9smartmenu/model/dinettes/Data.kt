/*
 * Dinette record that Gson fills from the snake_case JSON keys named in its annotations.
 */
package com.elrono.g9smartmenu.model.dinettes

import com.google.gson.annotations.SerializedName

/**
 * Only partnerId admits a JSON null in its declared type.
 */
data class Data(
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("id")
    val id: Int,
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("partner_id")
    val partnerId: String?,
    @SerializedName("qr_code")
    val qrCode: String,
    @SerializedName("running_orders")
    val runningOrders: Boolean
)
