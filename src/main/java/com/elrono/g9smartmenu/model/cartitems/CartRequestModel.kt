/*
 * Names an item, its chosen variant and how many of it to add to the cart.
 */
package com.elrono.g9smartmenu.model.cartitems

data class CartRequestModel(
    val item_id: Int,
    val variant_id: Int,
    val quantity: Int
)
