/*
 * Gson mapping of a restaurant's contact, address, currency and message fields from snake_case
 * JSON keys onto camelCase properties.
 */
package com.elrono.g9smartmenu.model

import com.google.gson.annotations.SerializedName

/**
 * The two message fields are typed Any, so Gson fills them with whatever JSON shape arrives, such
 * as a string, number, map or list; the two phone fields are Long and need whole-number values
 * within Long's range.
 */
data class Restaurant(
    @SerializedName("address_line_1")
    val addressLine1: String,
    @SerializedName("address_line_2")
    val addressLine2: String,
    @SerializedName("alternate_mobile_number")
    val alternateMobileNumber: Long,
    @SerializedName("city")
    val city: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("currency_symbol")
    val currencySymbol: String,
    @SerializedName("custom_message")
    val customMessage: Any,
    @SerializedName("fssai_number")
    val fssaiNumber: String,
    @SerializedName("gstin_no")
    val gstinNo: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("mobile_number")
    val mobileNumber: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("order_preparing_message")
    val orderPreparingMessage: Any,
    @SerializedName("state")
    val state: String,
    @SerializedName("website")
    val website: String,
    @SerializedName("zipcode")
    val zipcode: String
)
