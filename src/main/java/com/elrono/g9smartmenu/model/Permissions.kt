/*
 * Gson mapping of four snake_case permission keys onto camelCase properties.
 */
package com.elrono.g9smartmenu.model

import com.google.gson.annotations.SerializedName

/**
 * Each of the four flags is typed String rather than Boolean.
 */
data class Permissions(
    @SerializedName("cancel_order_with_password")
    val cancelOrderWithPassword: String,
    @SerializedName("create_order")
    val createOrder: String,
    @SerializedName("edit_order")
    val editOrder: String,
    @SerializedName("switch_table")
    val switchTable: String
)
