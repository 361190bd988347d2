package com.elrono.g9smartmenu.model.customerregistration

import com.google.gson.annotations.SerializedName

/**
 * The customer's token, sent back as the Authorization header of the customer calls.
 */
data class CustomerRegistrationResponse(
    @SerializedName("authorization")
    val authorization: String
)
