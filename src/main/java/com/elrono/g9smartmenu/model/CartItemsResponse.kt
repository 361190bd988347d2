/*
 * Wraps the cart data under a top-level "data" key in JSON.
 */
package com.elrono.g9smartmenu.model

data class CartItemsResponse(
    val data: CartData
)
