/*
 * Holds one priced option of an item, nested in OrderVariant.
 */
package com.elrono.g9smartmenu.model

data class Variant(
    val id: Int,
    val item_id: Int,
    val name: String,
    val price: Double,
    val is_default: Boolean,
    val quantity: Int
)
