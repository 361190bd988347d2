/*
 * One chosen Variant of an order item, with its quantity and a string amount.
 */
package com.elrono.g9smartmenu.model.cartitems

import com.elrono.g9smartmenu.model.Variant
import com.google.gson.annotations.SerializedName

/**
 * Variant carries no SerializedName, so its snake_case property names must equal the nested JSON
 * keys.
 */
data class OrderVariant(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("order_item_id")
    val orderItemId: Int,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("variant")
    val variant: Variant
)
