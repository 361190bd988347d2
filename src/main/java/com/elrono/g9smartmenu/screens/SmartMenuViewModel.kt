/*
 * Holds the state behind the smart menu screens: login, dinette and category lists, customer
 * registration, menu items, adding to the cart, sign-out and a local cart count. Each network
 * action starts a coroutine in viewModelScope, shows the progress bar through the delegate, calls
 * MenuRepository and stores the returned DataOrException in a StateFlow or Compose state that the
 * screens observe. saveProfileInfo stores the x-api key after login, and PreferenceManager also
 * keeps a dinette token and a cookie; later calls read all three back. Registration, item, cart
 * and sign-out calls return without a request while the key is empty, so login and saving must
 * come first. Dinettes and categories fetched from the server are written to the local database,
 * and the counts kept there decide whether a fetch happens at all.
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
import com.elrono.g9smartmenu.model.AddToCartResponse
import com.elrono.g9smartmenu.model.LoginResponse
import com.elrono.g9smartmenu.model.SignOutResponse
import com.elrono.g9smartmenu.model.catetories.Category
import com.elrono.g9smartmenu.model.catetories.CategoryResponse
import com.elrono.g9smartmenu.model.customerregistration.CustomerRegistrationResponse
import com.elrono.g9smartmenu.model.dinettes.Data
import com.elrono.g9smartmenu.model.dinettes.DinettesResponse
import com.elrono.g9smartmenu.model.items.ItemsResponse
import com.elrono.g9smartmenu.persistance.PreferenceManager
import com.elrono.g9smartmenu.repository.MenuRepository
import com.elrono.g9smartmenu.screens.progressbar.ProgressBarDelegate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Hilt builds this class, so the repository, preferences and progress bar delegate come from the
 * injection graph, not from the screens.
 */
@HiltViewModel
class SmartMenuViewModel @Inject constructor(
    private val menuRepository: MenuRepository,
    private val preferenceManager: PreferenceManager,
    private val progressBarDelegate: ProgressBarDelegate,
): ViewModel() {

    val TAG: String = SmartMenuViewModel::class.java.simpleName

    /**
     * Starts idle, with no data, no loading and no error; resetLoginResponse restores exactly this
     * state.
     */
    private val _loginData = MutableStateFlow<DataOrException<Response<LoginResponse>, Boolean, Exception>>(
        DataOrException(data = null, loading = false, exception = null)
    )
    val loginData = _loginData.asStateFlow()

    /**
     * Filled either by a server fetch in getDinettesFromServer or by getAllDinettesFromDB.
     */
    private val _dinettesListFromDb = MutableStateFlow<List<Data>>(emptyList()) // Initialize as empty list
    val dinettesListFromDb = _dinettesListFromDb.asStateFlow()

    /**
     * Changed only by the three cart count functions below, and decrementCartCount keeps it from
     * going below zero.
     */
    private val _cartCount = MutableStateFlow<Int>(0)
    val cartCOunt = _cartCount.asStateFlow()

    private val _addToCartResponse = MutableStateFlow<DataOrException<Response<AddToCartResponse>, Boolean, Exception>>(
        DataOrException(null, false, null)
    )
    val addToCartResponse = _addToCartResponse.asStateFlow()

    /**
     * Public Compose state rather than a StateFlow, so screens and this class can both write it;
     * it starts as loading with a placeholder exception.
     */
    val dinettesData: MutableState<DataOrException<Response<DinettesResponse>, Boolean, Exception>> =
        mutableStateOf(DataOrException(data = null, loading = true, exception = Exception("")))


    /**
     * Also public, so a writer that sets loading to anything other than false stops
     * getCategoriesFromServer from fetching.
     */
    val categoryData: MutableState<DataOrException<Response<CategoryResponse>, Boolean, Exception>> =
        mutableStateOf(DataOrException(data = null, loading = false, exception = Exception("")))

    /**
     * The registration, items and sign-out holders start as loading with a placeholder exception
     * until the first response replaces them.
     */
    private val _customerRegistrationResponse = MutableStateFlow<DataOrException<Response<CustomerRegistrationResponse>, Boolean, Exception>>(
        DataOrException(data = null, loading = true, exception = Exception(""))
    )

    val customerRegistrationResponse = _customerRegistrationResponse.asStateFlow()

    private val _itemsData = MutableStateFlow<DataOrException<Response<ItemsResponse>, Boolean, Exception>>(
        DataOrException(data = null, loading = true, exception = Exception(""))
    )


    val itemsData = _itemsData.asStateFlow()


    private val _signOutData = MutableStateFlow<DataOrException<Response<SignOutResponse>, Boolean, Exception>>(
        DataOrException(data = null, loading = true, exception = Exception(""))
    )
    val signOutData = _signOutData.asStateFlow()


    /**
     * The screen writes these through the update functions, and getLoginDetails reads their values
     * at the moment it runs.
     */
    private val _userName = mutableStateOf("")
    private val _password = mutableStateOf("")
    private val _uid = mutableStateOf("")

    val userName: State<String> = _userName
    val password: State<String> = _password
    val uid: State<String> = _uid

    fun updateUserName(newUsername: String) {
        _userName.value = newUsername
    }

    fun updatePassword(newPassword: String) {
        _password.value = newPassword


    }

    fun updateUid(newUid: String) {
        _uid.value = newUid


    }

    /**
     * Only fetches; the x-api key from the response is not stored until saveProfileInfo is called.
     * Calling toString on a null Response gives the text null, which is not empty, so the progress
     * bar is hidden after every response.
     */
    fun getLoginDetails() {
        viewModelScope.launch {
            progressBarDelegate.showProgressBar(true)
            // Copies here and below: the repository hands back the same holder on every call,
            // and an equal value would not reach the screen, so a retry would go unseen.
            _loginData.value = menuRepository.getLoginDetailsFromServer(userName.value, password.value, uid.value).copy()
            if (!loginData.value.data.toString().isEmpty()) {
                progressBarDelegate.showProgressBar(false)
            }
        }
    }

    /**
     * Both fetches run one after the other in a single coroutine, so categories start only after
     * the dinettes fetch returns and the progress bar stays up across both. The database inserts
     * run in their own coroutines, so they may still be running when the bar is hidden.
     */
    fun getDinettesAndCategoriesFromServer(activity: Activity) {
        viewModelScope.launch {
            progressBarDelegate.showProgressBar(true)
            getDinettesFromServer(activity) // Fetch dinettes
            getCategoriesFromServer(activity) // Fetch categories
            progressBarDelegate.showProgressBar(false)
        }
    }

    private suspend fun getDinettesFromServer(activity: Activity){
        // With dinettes already in the database the network is skipped, and the list stays as it
        // is until getAllDinettesFromDB fills it.
        if (menuRepository.getDinetteCount() != 0) return
        val xAPIKey = preferenceManager.getXAPIKey("getDinettesFromServer")
        // Without a stored key, dinettesData keeps its previous value, and the lines below read
        // that value instead.
        xAPIKey?.let { xapiKey ->
            Log.d("Mahakaal", "xapi - present")
            dinettesData.value = menuRepository.getDinettesFromServer(xapiKey)
        }
        val dinettes = dinettesData.value.data
        if (dinettes.toString().isNotEmpty() && dinettes != null) {
            // Retrofit gives a null body for unsuccessful responses, so an error response leaves
            // both the list and the database untouched.
            val dinettesList = dinettes.body()?.data
            if (dinettesList != null) {
                // The list reaches the screen before the database write begins.
                _dinettesListFromDb.value = dinettesList
                insertDinettesInDB(dinettesList)
            }
        }
    }

    private suspend fun getCategoriesFromServer(activity: Activity) {
        // Fetches only when no categories are stored and no fetch is loading; categoryData
        // starts with loading = false.
        if (menuRepository.getCategoryCount() != 0 || categoryData.value.loading!=false) return
        val xAPIKey = preferenceManager.getXAPIKey("getCategoriesFromServer")
        xAPIKey?.let { xapiKey ->
            categoryData.value = menuRepository.getCategoriesFromServer(xapiKey)
        }
        val category = categoryData.value.data
        if (category.toString().isNotEmpty() && category != null) {
            // Categories are only written to the database; no flow here publishes them to the
            // screen.
            val categoryList = category.body()?.categories
            if (categoryList != null) {
                insertCategoriesInDB(categoryList)
            }
        }
    }

    /**
     * The key is read before launching, and an empty key turns into null so nothing runs, not even
     * the progress bar. The returned authorization token is only logged as present; saving it is
     * left to saveDinetteToken.
     */
    fun registerCustomer(dinetteId: Int, activity: Activity) {
        val xApiKey = getXApiKey(activity, "registerCustomer")
        xApiKey.ifEmpty { null }?.let {
            viewModelScope.launch {
                progressBarDelegate.showProgressBar(true)
                val customerData = menuRepository.registerCustomer(dinetteId, xApiKey)
                _customerRegistrationResponse.value = customerData.copy()
                if (!_customerRegistrationResponse.value.data.toString().isEmpty()) {
                    _customerRegistrationResponse.value.data?.body()?.authorization?.let {
                        Log.i("Token Authorization Token: ", "received")
                    }
                    progressBarDelegate.showProgressBar(false)
                }
            }
        }
    }

    /**
     * The authorization value comes from the caller, not from stored preferences.
     */
    fun getItemsFromServer(authorization: String, activity: Activity) {
        val xApiKey = getXApiKey(activity, "getItemsFromServer")
        if (xApiKey.isNotEmpty()) {
            viewModelScope.launch {
                progressBarDelegate.showProgressBar(true)
                val itemsData = menuRepository.getItemsFromServer(authorization,xApiKey)
                _itemsData.value = itemsData.copy()
                if (!_itemsData.value.data.toString().isEmpty()) {
                    progressBarDelegate.showProgressBar(false)
                    // This changes the held object in place after it was emitted, so StateFlow
                    // does not emit again; collectors see the flag only the next time they read
                    // the value.
                    _itemsData.value.loading = false
                }
            }
        }
    }

    /**
     * An empty dinette token is still sent. Only a successful response clears the stored
     * preferences and navigates to the LoginScreen route; on failure the user stays on the current
     * screen.
     */
    fun signOut(activity: Activity,navController: NavController ) {
        val xApiKey = getXApiKey(activity, "getItemsFromServer")
        val authToken = getDinetteToken(activity)

        if (xApiKey.isNotEmpty()) {
            viewModelScope.launch {
                val signOutData = menuRepository.signOut(xApiKey,authToken)
                _signOutData.value = signOutData
                if (_signOutData.value.data?.isSuccessful == true) {
                    progressBarDelegate.showProgressBar(false)
                    clearPreference()
                    navController.navigate("LoginScreen")
                }
            }
        }
    }

    /**
     * Must run after getLoginDetails has stored a successful response. The key is saved only when
     * activity is non-null, and exceptions are logged rather than rethrown.
     */
    fun saveProfileInfo(activity: Activity?){

        try {
            val loginInfo = loginData.value.data

            Log.d("Exc", "getLoginInfo: " + loginData.value.data.toString())

            if(loginInfo != null && loginInfo.isSuccessful)
            {
                if (activity != null) {
                    loginInfo.body()?.xApiKey?.let {
                        preferenceManager.saveXAPIKey(it)
                    }
                }

            }else
            {
                Log.d("LoginComposable", "Unable to save XAPI key")
            }

        }catch(ex: Exception)
        {
            Log.d("LoginComposable", "Unable to save XAPI key " + ex.message)
        }
    }

    /**
     * Nothing is saved when activity is null.
     */
    fun saveDinetteId(activity: Activity?, dinetteId: Int){
        try{
            if (activity != null) {
                preferenceManager.saveDinetteId(dinetteId)
            }
        }catch (ex: Exception){
            Log.d("saveDinetteId", "Unable to save dinette id " + ex.message)
        }
    }

    fun getDinetteId(activity: Activity, from: String): Int? {
        return preferenceManager.getDinetteId(from)
    }

    /**
     * Saves only when both activity and token are non-null; an exception while saving is logged.
     */
    fun saveDinetteToken(activity: Activity?, dinetteToken: String?){
        if(activity != null && dinetteToken != null)
        {
            try {
                preferenceManager.saveDinetteToken(dinetteToken)
            }catch (ex: Exception){
                Log.d("dinetteToken", "Unable to save dinetteToken " + ex.message)
            }
        }
    }

    /**
     * The key is checked once and then read again for the request. The stored cookie, or an empty
     * string, goes with the request. A response that arrives but is not successful leaves
     * _addToCartResponse unchanged. The progress bar is hidden on every path because that call
     * sits outside the try.
     */
    fun addToCart( dinetteId: Int, itemId: Int, quantity: Int, variantId: Int, activity: Activity,
                   cartItemCartViewModel: CartViewModel?=null) {
        val xApiKey = getXApiKey(activity, "addToCart")
        xApiKey.ifEmpty { null }?.let {
            viewModelScope.launch {
                progressBarDelegate.showProgressBar(true)
                try {
                val addToCartResponse = menuRepository.addToCart(
                    dinetteId, itemId, quantity, variantId,
                    getXApiKey(activity, "Add to Cart"),
                    getDinetteToken(activity), preferenceManager.getCookie() ?: ""
                )
                    if (addToCartResponse.data?.isSuccessful == true) {
                        _addToCartResponse.value = addToCartResponse
                        // OkHttp's header lookup ignores case and returns the last value under
                        // that name. The saved value is sent by the next addToCart.
                        val cookie = addToCartResponse.data?.headers()?.get("set-cookie")
                        cookie?.let {
                            preferenceManager.saveCookie(it)
                        }
                        // Refreshes the cart only when the caller passed a CartViewModel.
                        cartItemCartViewModel?.getCartDetails(activity)
                    }
                }catch (e :Exception){
                    // A new state object, so StateFlow emits it to collectors.
                    _addToCartResponse.value = _addToCartResponse.value.copy(exception = e)
                    Log.e("Exc", "Add to cart failed: " + e.localizedMessage)
                }
                progressBarDelegate.showProgressBar(false)
            }
        }
    }

    /**
     * Runs in its own coroutine, so the caller returns before the write finishes.
     */
    private fun insertDinettesInDB(dinettes: List<Data>){
        viewModelScope.launch {
            menuRepository.insertDinettesIntoDB(dinettes)
        }
    }

    private fun insertCategoriesInDB(categories: List<Category>){
        viewModelScope.launch {
            menuRepository.insertCategoriesIntoDB(categories)
        }
    }

    /**
     * Used when getDinettesFromServer skipped the fetch because the database already had rows.
     */
    fun getAllDinettesFromDB() {
        viewModelScope.launch {
            _dinettesListFromDb.value = menuRepository.getAllDinettesFromDB()
        }
    }


    /**
     * Only the database rows are removed; _dinettesListFromDb keeps its value until the next load.
     */
    fun deleteAllDinettes(){
        viewModelScope.launch {
            menuRepository.deleteAllDinette()
        }
    }

    /**
     * Restores the idle state, so the screen does not act again on a result it has already
     * handled.
     */
    fun resetAddToCartResponse() {
        _addToCartResponse.value = DataOrException(null, false, null)
    }

    fun resetLoginResponse() {
        _loginData.value = DataOrException(null, false, null)
    }

    /**
     * Returns an empty string in place of a missing key, so callers test with isEmpty rather than
     * for null.
     */
    fun getXApiKey(activity: Activity, from: String): String {
        return preferenceManager.getXAPIKey(from)?: ""
    }

    fun getDinetteToken(activity: Activity): String {
        return preferenceManager.getDinetteToken()?: ""
    }

    fun incrementCartCount() {
        viewModelScope.launch {
            _cartCount.value += 1
        }
    }

    /**
     * Zero stays zero; for example, 3 becomes 2.
     */
    fun decrementCartCount() {
        viewModelScope.launch {
            if (_cartCount.value > 0) {
                _cartCount.value -= 1
            }
        }
    }

    fun setCartToZero() {
        _cartCount.value = 0
    }

    /**
     * True when the database holds at least one dinette.
     */
    suspend fun areDinettesSaved(): Boolean {
        return menuRepository.getDinetteCount() > 0
    }

    /**
     * signOut calls this after a successful response and before navigating.
     */
    fun clearPreference(){
        preferenceManager.clearData()
    }
}
