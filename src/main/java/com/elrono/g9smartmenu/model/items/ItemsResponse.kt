/*
 * One page of menu items as parsed by Gson, with current and total page counters and the cart
 * quantity.
 */
package com.elrono.g9smartmenu.model.items

import com.google.gson.annotations.SerializedName

data class ItemsResponse(
    @SerializedName("cart_quantity")
    val cartQuantity: Int,
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("items")
    val items: List<Item>,
    @SerializedName("total_pages")
    val totalPages: Int
)
