/*
 * Declares the backend HTTP calls as Retrofit suspend functions, each returning a raw Response so
 * the caller checks the status code and body itself rather than getting an exception for a
 * non-success reply. Every call except login sends the x-api-key header. The item, cart and order
 * calls also send an Authorization header. The cart and order calls further add a cookie header
 * and a dinette_id query parameter.
 */
package com.elrono.g9smartmenu.network

import com.elrono.g9smartmenu.model.AddToCartResponse
import com.elrono.g9smartmenu.model.CartItemsResponse
import com.elrono.g9smartmenu.model.LoginModel
import com.elrono.g9smartmenu.model.LoginResponse
import com.elrono.g9smartmenu.model.SignOutResponse
import com.elrono.g9smartmenu.model.cartitems.CartRequestModel
import com.elrono.g9smartmenu.model.cartitems.OrderResponse
import com.elrono.g9smartmenu.model.catetories.CategoryResponse
import com.elrono.g9smartmenu.model.customerregistration.CustomerRegistrationResponse
import com.elrono.g9smartmenu.model.dinettes.DinettesResponse
import com.elrono.g9smartmenu.model.items.ItemsResponse

import javax.inject.Singleton

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

@Singleton
interface MenuApi {
    /**
     * Sends the login model as the request body and is the only call here without an x-api-key
     * header.
     */
    @POST("authenticate")
    suspend fun getLoginInfo(
        @Body loginModel: LoginModel
    ): Response<LoginResponse>

    /**
     * Uses HTTP DELETE and returns a typed sign-out body alongside the status.
     */
    @DELETE("signout")
    suspend fun signOut(
        @Header ("x-api-key") xApiKey: String,
        @Header ("Authorization") authorization: String,
    ): Response<SignOutResponse>

    @GET("dinettes")
    suspend fun getDinettes(
        @Header ("x-api-key") x_api_key: String
    ): Response<DinettesResponse>

    @GET("customers/categories")
    suspend fun getCategories(
        @Header ("x-api-key") x_api_key: String
    ): Response<CategoryResponse>

    @GET("customers/items")
    suspend fun getItems(
        @Header ("x-api-key") x_api_key: String,
        @Header ("Authorization") authorization: String
    ): Response<ItemsResponse>

    /**
     * Takes the dinette id as a query parameter, sends no request body and needs only the
     * x-api-key header.
     */
    @POST("customers/registrations")
    suspend fun registerCustomer(
        @Query("dinette_id") dinetteId: Int,
        @Header ("x-api-key") x_api_key: String,
    ): Response<CustomerRegistrationResponse>

    /**
     * Accept and Content-Type have defaults, but cookie comes after them without one, so callers
     * must pass cookie by name or also supply both defaulted headers.
     */
    @POST("customers/cart_items")
    suspend fun addToCart(
        @Query("dinette_id") dinetteId: Int,
        @Header("x-api-key") xApiKey: String,
        @Header ("Authorization") authorization: String,
        @Body cartRequestModel: CartRequestModel,
        @Header ("Accept") accept: String = "application/json",
        @Header ("Content-Type") contentType: String = "application/json",
        @Header ("cookie") cookie: String
    ): Response<AddToCartResponse>

    /**
     * Reads the cart for one dinette, so the dinette id, Authorization and cookie should match
     * those used when adding to the cart.
     */
    @GET("customers/cart_items")
    suspend fun getCartDetails(
        @Query ("dinette_id") dinetteId: Int,
        @Header ("x-api-key") xApiKey: String,
        @Header ("Authorization") authorization: String,
        @Header ("cookie") cookie: String,
    ): Response<CartItemsResponse>

    /**
     * Sends no body, so the request is identified only by the dinette id, the headers and the
     * cookie.
     */
    @POST("customers/orders")
    suspend fun placeOrder(
        @Query("dinette_id") dinetteId: Int,
        @Header ("x-api-key") xApiKey: String,
        @Header ("Authorization") authorization: String,
        @Header ("cookie") cookie: String,
    ): Response<OrderResponse>

    /**
     * Uses the same path and response type as placeOrder, but as a GET it reads orders instead of
     * creating one.
     */
    @GET("customers/orders")
    suspend fun getOrderDetails(
        @Query("dinette_id") dinetteId: Int,
        @Header ("x-api-key") xApiKey: String,
        @Header ("Authorization") authorization: String,
        @Header ("cookie") cookie: String,
    ): Response<OrderResponse>
}
