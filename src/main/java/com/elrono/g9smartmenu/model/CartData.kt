/*
 * Cart items plus totals, where property names match the JSON keys as written.
 */
package com.elrono.g9smartmenu.model

data class CartData(
    val cart_items: List<CartItem>,
    val total_amount: Double,
    val total_tax: Double,
    val grand_total: Double
)
