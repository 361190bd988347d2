/*
 * Model holding a single string field named item from a response.
 */
package com.elrono.g9smartmenu.model

data class AddToCartResponse(
    val item: String,
)
