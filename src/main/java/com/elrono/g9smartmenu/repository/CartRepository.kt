/*
 * Wraps four MenuApi calls (cart details, order details, order placement and sign-out) so each one
 * reports its outcome through a DataOrException holder. Each method clears its holder's fields,
 * sets loading, stores the Retrofit Response in data, and records any thrown exception instead of
 * letting it propagate. Every holder is a field that is reused on each call, so the object a
 * caller gets back is the same one the next call of that method overwrites.
 */
package com.elrono.g9smartmenu.repository

import android.util.Log
import com.elrono.g9smartmenu.data.DataOrException
import com.elrono.g9smartmenu.model.CartItemsResponse
import com.elrono.g9smartmenu.model.SignOutResponse
import com.elrono.g9smartmenu.model.cartitems.OrderResponse
import com.elrono.g9smartmenu.network.MenuApi
import com.elrono.g9smartmenu.persistance.room.dao.CategoryDao
import com.elrono.g9smartmenu.persistance.room.dao.DinetteDao
import javax.inject.Inject
import retrofit2.Response

class CartRepository @Inject constructor(
    private val api: MenuApi,
    private val dinetteDao: DinetteDao,
    private val categoryDao: CategoryDao
    ){

    /**
     * Shared by getOrderDetailsFromServer and placeOrder, so either call overwrites the result the
     * other one returned.
     */
    private val cartDataOrException =
        DataOrException<Response<OrderResponse>, Boolean, Exception>()

    private val cartItemDataOrException =
        DataOrException<Response<CartItemsResponse>, Boolean, Exception>()

    private val signOutDataOrException = DataOrException<Response<SignOutResponse>, Boolean, Exception>()

    suspend fun getCartItemsFromServer(dinetteId: Int, xApiKey: String
    , authorizationToken: String, cookie: String):
            DataOrException<Response<CartItemsResponse>, Boolean, Exception>{

    try {
        // The holder is reused, so clearing data and exception first keeps a stale result from a
        // previous call from being reported alongside this one.
        cartItemDataOrException.loading = true
        cartItemDataOrException.data = null
        cartItemDataOrException.exception = null
        // A Retrofit Response comes back for non-2xx statuses as well, so HTTP errors end up here
        // in data, not in exception; callers must inspect the Response.
        cartItemDataOrException.data =
            api.getCartDetails(dinetteId,xApiKey,authorizationToken,cookie)
        // Reached only after the call returned a Response, whose string form is non-empty, so
        // loading turns false; on the catch path loading stays true and data stays null.
        if (cartItemDataOrException.data.toString().isNotEmpty()){
            cartItemDataOrException.loading = false
        }
    }catch (exc: Exception){
        // Only failures that throw, such as network or parsing errors, arrive here.
        cartItemDataOrException.exception = exc
        Log.d("Exc", "getCartDetails: ${exc.localizedMessage}")

    }
        // Returns the field itself, not a copy.
        return cartItemDataOrException
    }

    suspend fun getOrderDetailsFromServer(dinetteId: Int, xApiKey: String
                                          , authorizationToken: String, cookies: String):
            DataOrException<Response<OrderResponse>, Boolean, Exception>{

        try {
            cartDataOrException.loading = true
            cartDataOrException.data = null
            cartDataOrException.exception = null
            cartDataOrException.data =
                api.getOrderDetails(dinetteId,xApiKey,authorizationToken,cookies)
            // Safe calls are needed because body() is null for an error response.
            Log.d("OrderDetails", "getOrderDetails: ${cartDataOrException.data?.body()
                ?.order?.orderItems}")

            if (cartDataOrException.data.toString().isNotEmpty()){
                cartDataOrException.loading = false
            }
        }catch (exc: Exception){
            cartDataOrException.exception = exc
            Log.d("Exc", "getCartDetails: ${exc.localizedMessage}")

        }
        return cartDataOrException
    }

    suspend fun placeOrder(dinetteId: Int, xApiKey: String
                                          , authorizationToken: String, cookie: String):
            DataOrException<Response<OrderResponse>, Boolean, Exception>{

        try {
            cartDataOrException.loading = true
            cartDataOrException.data = null
            cartDataOrException.exception = null
            // Writes into the same holder that getOrderDetailsFromServer fills.
            cartDataOrException.data =
                api.placeOrder(dinetteId,xApiKey,authorizationToken,cookie)
            if (cartDataOrException.data.toString().isNotEmpty()){
                cartDataOrException.loading = false
            }
        }catch (exc: Exception){
            cartDataOrException.exception = exc
            Log.d("Exc", "placeOrder: ${exc.localizedMessage}")

        }
        return cartDataOrException
    }

    suspend fun signOut(xApiKey: String, authToken: String):
            DataOrException<Response<SignOutResponse>, Boolean, Exception>{
        try {
            signOutDataOrException.loading = true
            signOutDataOrException.data = null
            signOutDataOrException.exception = null
            // Unlike the cart and order calls, sign-out sends only the key and token, without a
            // dinette id or cookie.
            signOutDataOrException.data = api.signOut(xApiKey,authToken)
            if (signOutDataOrException.data.toString().isNotEmpty()){
                signOutDataOrException.loading = false
            }
        } catch (e: Exception) {
            signOutDataOrException.exception = e
            Log.e("Exc", "SignOut failed: ${e.localizedMessage}")
        }
        return signOutDataOrException
    }


}
