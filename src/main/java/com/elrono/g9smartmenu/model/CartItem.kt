/*
 * One cart entry with prices, quantity and variants, in which description and average_rating may
 * be null.
 */
package com.elrono.g9smartmenu.model

data class CartItem(
    val id: Int,
    val category_id: Int,
    val name: String,
    val description: String?,
    val food_type: String,
    val photo: String,
    val default_price: Double,
    val quantity: Int,
    val average_rating: Double?,
    val default_variant_id: Int,
    val variants: List<Variant>
)
