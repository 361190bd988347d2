/*
 * Top-level envelope whose "order" key holds the single returned Order.
 */
package com.elrono.g9smartmenu.model.cartitems

import com.google.gson.annotations.SerializedName

data class OrderResponse(
    @SerializedName("order")
    val order: Order
)
