/*
 * Gson model of a captain record, where SerializedName maps each snake_case JSON key to a
 * camelCase property.
 */
package com.elrono.g9smartmenu.model

import com.google.gson.annotations.SerializedName

/**
 * Because deviceId is Any, Gson fills it from whatever JSON type arrives, such as a Double for
 * numbers.
 */
data class Captain(
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("device_id")
    val deviceId: Any,
    @SerializedName("dinette")
    val dinette: Dinette,
    @SerializedName("multi_order_ability")
    val multiOrderAbility: Boolean,
    @SerializedName("permissions")
    val permissions: Permissions,
    @SerializedName("pos_order_ability")
    val posOrderAbility: Boolean,
    @SerializedName("restaurant_id")
    val restaurantId: Int,
    @SerializedName("username")
    val username: String
)
