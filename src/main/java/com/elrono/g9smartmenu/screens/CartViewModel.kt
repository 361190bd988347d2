/*
 * Loads the cart, loads or places an order, and signs out for the current dinette, using the id,
 * API key, token and cookie stored in PreferenceManager. Each call runs in viewModelScope through
 * CartRepository, and the result is published as a DataOrException in a StateFlow for the screens
 * to collect. Any set-cookie header from a successful cart or order response is saved and sent
 * with the next request. A successful order moves to OrderDetailsScreen, and a successful sign-out
 * clears preferences and moves to LoginScreen.
 */
package com.elrono.g9smartmenu.screens

import android.app.Activity
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.elrono.g9smartmenu.data.DataOrException
import com.elrono.g9smartmenu.model.CartItemsResponse
import com.elrono.g9smartmenu.model.SignOutResponse
import com.elrono.g9smartmenu.model.cartitems.OrderResponse
import com.elrono.g9smartmenu.persistance.PreferenceManager
import com.elrono.g9smartmenu.repository.CartRepository
import com.elrono.g9smartmenu.screens.progressbar.ProgressBarDelegate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import retrofit2.Response

@HiltViewModel
class CartViewModel @Inject constructor(
    private val cartRepository: CartRepository,
    private val preferenceManager : PreferenceManager,
    private val progressBarDelegate: ProgressBarDelegate
) : ViewModel(){

    /**
     * getOrderDetails, placeOrder and resetCartResponse all write this one holder, so whichever
     * call finishes last decides what collectors see.
     */
    private val _orderData = MutableStateFlow(
        DataOrException<Response<OrderResponse>, Boolean, Exception>(
            null,
            false,
            null
        )
    )
    /**
     * A plain property, not a flow, so a screen reading it is not told when placeOrder fills in
     * its data.
     */
    var placedOrderData = DataOrException<Response<OrderResponse>, Boolean, Exception>(null, false, null)
    val orderData = _orderData.asStateFlow()

    private val _cartData = MutableStateFlow(DataOrException<Response<CartItemsResponse>, Boolean, Exception>(null,false, null))
    val cartData = _cartData.asStateFlow()

    /**
     * Set only after a successful cart response, so a failed request leaves the earlier count in
     * place.
     */
    private val _cartItemsSize = MutableStateFlow(0)
    val cartItemsSize : StateFlow<Int> = _cartItemsSize

    private val _specialInstructions: MutableState<String> = mutableStateOf("")
    val specialInstructions : State<String> = _specialInstructions

    /**
     * Unlike the other holders, sign-out starts with loading true and a non-null exception.
     */
    private val _signOutData = MutableStateFlow(DataOrException<Response<SignOutResponse>, Boolean, Exception>(null,
        true, Exception("")))
    val signOutData = _signOutData.asStateFlow()

    fun getCartDetails(activity: Activity){

        val dinetteId =  getDinetteId()
        val xapikey = getXApiKey()
        val dinetteToken = getDinetteToken()

        // getXApiKey and getDinetteToken fall back to an empty string, so only dinetteId decides
        // whether the request is sent.
        if (dinetteId != null && dinetteId > 0) {
            viewModelScope.launch {
                // This changes a field of the held object without emitting a new value, so
                // collectors see it only when they next read the state.
                _cartData.value.loading = true
                val cookie = preferenceManager.getCookie() ?: ""
                val data =
                    cartRepository.getCartItemsFromServer(dinetteId, xapikey, dinetteToken, cookie)
                // toString of a null reference gives "null", so this check passes whether or not
                // data has arrived, and loading is cleared after every call.
                if (cartData.value.data.toString().isNotEmpty()) {
                    cartData.value.loading = false
                }

                if (data.data?.isSuccessful() == true) {
                    // A copy, as the repository hands back the same holder on every call and an
                    // equal value would not reach the screen.
                    _cartData.value = data.copy()
                    // This shadows the outer cookie, and saving it means the next request sends
                    // whatever cookie the server last issued.
                    val cookie = data.data?.headers()?.get("set-cookie")
                    if (cookie != null) {
                        preferenceManager.saveCookie(cookie)
                    }
                    // A missing body, data or cart_items list gives a count of 0.
                    _cartItemsSize.value = data.data?.body()?.data?.cart_items?.size  ?: 0
                    Log.i("Mahakaal","Item size in VM ${_cartItemsSize.value}")
                }
            }
        }
    }

    fun getOrderDetails(){

        val dinetteId =  getDinetteId()
        val xapikey = getXApiKey()
        val dinetteToken = getDinetteToken()

        if (dinetteId != null && dinetteId > 0) {
            viewModelScope.launch {
                _orderData.value.loading = true
                val cookie = preferenceManager.getCookie() ?: ""
               // Unlike getCartDetails, the repository result is stored even when the response
               // failed or is absent.
               _orderData.value =
                    cartRepository.getOrderDetailsFromServer(dinetteId, xapikey, dinetteToken, cookie)
                if (orderData.value.data.toString().isNotEmpty()) {
                    orderData.value.loading = false
                }
            }
        }
    }

    fun placeOrder(naveController: NavController) {

        val dinetteId =  getDinetteId()
        val xapikey = getXApiKey()
        val dinetteToken = getDinetteToken()

        if (dinetteId != null && dinetteId > 0) {
            viewModelScope.launch {
                _orderData.value.loading = true
                val cookie = preferenceManager.getCookie() ?: ""
                val data =
                    cartRepository.placeOrder(dinetteId, xapikey, dinetteToken, cookie)
                if (orderData.value.data.toString().isNotEmpty()) {
                    orderData.value.loading = false
                }
                // On failure nothing is stored and no navigation happens; only the loading flag
                // above was cleared.
                if (data.data?.isSuccessful() == true) {
                    _orderData.value = data
                    placedOrderData.data = data.data
                    val cookie = data.data?.headers()?.get("set-cookie")
                    if (cookie != null) {
                        preferenceManager.saveCookie(cookie)
                    }
                    // Removing CaptainHomeScreen and everything above it from the back stack means
                    // Back from order details does not return to the cart.
                    naveController.navigate("OrderDetailsScreen") {
                        popUpTo("CaptainHomeScreen") {
                            inclusive = true
                        }
                    }
                }
            }
        }
    }

    fun signOut(activity: Activity, navController: NavController) {

        val xapikey = getXApiKey()
        val dinetteToken = getDinetteToken()
        // Sign-out is requested only when an API key is stored; the token may still be empty.
        if(xapikey.isNotEmpty()) {
            viewModelScope.launch {
                _signOutData.value = cartRepository.signOut(xapikey, dinetteToken)
                if (signOutData.value.data?.isSuccessful() == true) {
                    // The progress bar is hidden only on success, so it stays in its current state
                    // if the call fails.
                    progressBarDelegate.showProgressBar(false)
                    clearPreference()
                    // No popUpTo is given here, so the earlier screens stay on the back stack
                    // below LoginScreen.
                    navController.navigate("LoginScreen") }
            }
        }
    }

    fun updateSpecialInstructions(newInstruction:String){
        _specialInstructions.value = newInstruction
    }

    private fun getXApiKey() : String {
        return preferenceManager.getXAPIKey("CartviewModel, getXApiKey") ?: ""
    }
    /**
     * Returns null when nothing is stored; callers send a request only for an id greater than 0.
     */
    fun getDinetteId() : Int? {
        return preferenceManager.getDinetteId("CartViewModel")
    }
    private fun getDinetteToken() : String {
        return preferenceManager.getDinetteToken() ?: ""
    }

    /**
     * Only the order holder is reset; cartData and cartItemsSize keep their last values.
     */
    fun resetCartResponse() {
        _orderData.value = DataOrException(null, false, null)
    }

    /**
     * signOut calls this only after a successful response.
     */
    fun clearPreference() {
        preferenceManager.clearData()
    }
}
