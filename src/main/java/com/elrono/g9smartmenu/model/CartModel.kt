/*
 * Immutable holder pairing an item id and variant id with a quantity.
 */
package com.elrono.g9smartmenu.model

data class CartModel(
    val item_id:Int,
    val variant_id:Int,
    val quantity:Int
)
