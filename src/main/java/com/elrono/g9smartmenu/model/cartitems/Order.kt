/*
 * Maps the server's order JSON through Gson: OrderResponse wraps one Order, which lists
 * OrderItems, each listing OrderVariants with their Variant.
 */
package com.elrono.g9smartmenu.model.cartitems

import com.google.gson.annotations.SerializedName

/**
 * Money totals arrive as strings while tax is an Int, and each Any-typed field takes whatever JSON
 * type is sent, with numbers read as Double.
 */
data class Order(
    @SerializedName("accepted")
    val accepted: Any,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("comment")
    val comment: Any,
    @SerializedName("customer_id")
    val customerId: Int,
    @SerializedName("discount_percent")
    val discountPercent: Any,
    @SerializedName("est_cooking_time")
    val estCookingTime: Any,
    @SerializedName("grand_total")
    val grandTotal: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("order_items")
    val orderItems: List<OrderItem>,
    @SerializedName("parent_id")
    val parentId: Any,
    @SerializedName("status")
    val status: String,
    @SerializedName("tax")
    val tax: Int,
    @SerializedName("total")
    val total: String
)
