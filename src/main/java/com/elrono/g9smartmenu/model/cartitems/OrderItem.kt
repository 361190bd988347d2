/*
 * One line of an order: the ordered Item with its chosen variants, plus its own amount and tax,
 * both kept as strings.
 */
package com.elrono.g9smartmenu.model.cartitems

import com.elrono.g9smartmenu.model.items.Item
import com.google.gson.annotations.SerializedName

data class OrderItem(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("comment")
    val comment: Any,
    @SerializedName("id")
    val id: Int,
    @SerializedName("item")
    val item: Item,
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("order_variants")
    val orderVariants: List<OrderVariant>,
    @SerializedName("tax")
    val tax: String
)
