/*
 * One variant of a menu item with its own name, price and quantity, parsed by Gson from the
 * snake_case keys in its annotations.
 */
package com.elrono.g9smartmenu.model.items

import com.google.gson.annotations.SerializedName

data class ItemVariant(
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_default")
    val isDefault: Boolean,
    @SerializedName("item_id")
    val itemId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("price")
    val price: Double,
    @SerializedName("quantity")
    val quantity: Int
)
