/*
 * Fetches login, dinette, category, registration, item, cart and sign-out results from MenuApi,
 * and keeps dinettes and categories in Room through two DAOs. Every network method runs the same
 * steps: set loading, clear data and exception, await the API call, store the response, then clear
 * loading. If the call throws, the exception is stored instead. The holders are fields, so their
 * state lasts across calls, and a caller that keeps a returned holder sees it rewritten by the
 * next call to the same method. The database methods hold no state: they forward to the DAOs, and
 * the count methods turn a null into 0.
 */
package com.elrono.g9smartmenu.repository

import android.util.Log
import com.elrono.g9smartmenu.data.DataOrException
import com.elrono.g9smartmenu.model.AddToCartResponse
import com.elrono.g9smartmenu.model.LoginModel
import com.elrono.g9smartmenu.model.LoginResponse
import com.elrono.g9smartmenu.model.SignOutResponse
import com.elrono.g9smartmenu.model.cartitems.CartRequestModel
import com.elrono.g9smartmenu.model.catetories.Category
import com.elrono.g9smartmenu.model.catetories.CategoryResponse
import com.elrono.g9smartmenu.model.customerregistration.CustomerRegistrationResponse
import com.elrono.g9smartmenu.model.dinettes.Data
import com.elrono.g9smartmenu.model.dinettes.DinettesResponse
import com.elrono.g9smartmenu.model.items.ItemsResponse
import com.elrono.g9smartmenu.network.MenuApi
import com.elrono.g9smartmenu.persistance.room.dao.CategoryDao
import com.elrono.g9smartmenu.persistance.room.dao.DinetteDao
import retrofit2.Response
import javax.inject.Inject

/**
 * Wraps MenuApi calls in DataOrException holders and passes Room reads and writes straight to the
 * DAOs. Each endpoint has one holder per repository instance, and every call returns that same
 * holder. Each call first clears the data and exception an earlier call left.
 */
class MenuRepository @Inject constructor(
    private val api: MenuApi,
    private val dinetteDao: DinetteDao,
    private val categoryDao: CategoryDao
) {
    /**
     * This holder and the six below are built once and reused, so repeated or overlapping calls to
     * one method all write into the same object.
     */
    private val loginDataOrException =
        DataOrException<Response<LoginResponse>, Boolean, Exception>()

    private val dinettesDataOrException =
        DataOrException<Response<DinettesResponse>, Boolean, Exception>()

    private val categoryDataOrException =
        DataOrException<Response<CategoryResponse>, Boolean, Exception>()

    private val customerRegistrationDataOrException =
        DataOrException<Response<CustomerRegistrationResponse>, Boolean, Exception>()

    private val itemsDataOrException =
        DataOrException<Response<ItemsResponse>, Boolean, Exception>()

    private val cartItemDataOrException =
        DataOrException<Response<AddToCartResponse>, Boolean, Exception>()

    private val signOutDataOrException =
        DataOrException<Response<SignOutResponse>, Boolean, Exception>()

    /**
     * deviceId defaults to an empty string, so callers without a device id can still build a
     * LoginModel.
     */
    suspend fun getLoginDetailsFromServer(
        userName: String,
        password: String,
        uid: String,
        deviceId: String = ""
    ):
            DataOrException<Response<LoginResponse>, Boolean, Exception>{
        try {
            // All three fields are reset before the call, so nothing from an earlier call
            // survives. A failure leaves data null and exception set, and a success leaves
            // exception null.
            loginDataOrException.loading = true
            loginDataOrException.data = null
            loginDataOrException.exception = null
            val loginModel = LoginModel(
                username = userName,
                password = password,
                uid = uid,
                deviceId = deviceId
            )


            // Retrofit's suspend call returns a Response even for an HTTP error status. Only
            // failures it throws, such as transport or conversion errors, reach the catch block.
            loginDataOrException.data = api.getLoginInfo(loginModel)
            // loading is cleared only on this path, after the call returns. When the call throws,
            // loading stays true beside the stored exception, so exception, not loading, marks a
            // failure.
            if (loginDataOrException.data.toString().isNotEmpty()) {
                loginDataOrException.loading = false
            }
        } catch (e: Exception) {
            // data was cleared when the call began, so callers find only the exception.
            loginDataOrException.exception = e
            Log.d("Exc", "getAllQuestions: ${e.localizedMessage}")
        }
        // The returned value is the shared field itself, the same object on every call.
        return loginDataOrException
    }

    suspend fun getDinettesFromServer(
        xApi: String
    ): DataOrException<Response<DinettesResponse>, Boolean, Exception> {
        try {
            dinettesDataOrException.loading = true
            dinettesDataOrException.data = null
            dinettesDataOrException.exception = null

            // The key is the only argument; the response replaces the null set just above.
            dinettesDataOrException.data = api.getDinettes(xApi)
            if (dinettesDataOrException.data.toString().isNotEmpty()) {
                dinettesDataOrException.loading = false
            }
        } catch (e: Exception) {
            dinettesDataOrException.exception = e
            Log.d("Exc", "getDinettes: ${e.localizedMessage}")
        }

        return dinettesDataOrException
    }

    suspend fun getCategoriesFromServer(
        xApi: String
    ): DataOrException<Response<CategoryResponse>, Boolean, Exception> {
        try {
            categoryDataOrException.loading = true
            categoryDataOrException.data = null
            categoryDataOrException.exception = null
            // It follows the same reset, call and clear order as the dinettes fetch, against the
            // categories endpoint.
            categoryDataOrException.data = api.getCategories(xApi)
            if (categoryDataOrException.data.toString().isNotEmpty()) {
                categoryDataOrException.loading = false
            }
        } catch (e: Exception) {
            categoryDataOrException.exception = e
            Log.d("Exc", "Get categories from server: ${e.localizedMessage}")
        }
        return categoryDataOrException
    }

    suspend fun registerCustomer(
        dinetteId: Int,
        xApi: String
    ): DataOrException<Response<CustomerRegistrationResponse>, Boolean, Exception> {
        try {
            customerRegistrationDataOrException.loading = true
            customerRegistrationDataOrException.data = null
            customerRegistrationDataOrException.exception = null

            // dinetteId and the key go to the API positionally, in the same order as this method's
            // parameters.
            customerRegistrationDataOrException.data = api.registerCustomer(dinetteId, xApi)
            if (customerRegistrationDataOrException.data.toString().isNotEmpty()) {
                customerRegistrationDataOrException.loading = false
            }
        } catch (e: Exception) {
            customerRegistrationDataOrException.exception = e
            // Failures here and in the methods below are logged at error level, while the login,
            // dinettes and categories fetches log at debug level.
            Log.e("Exc", "Register customer failed: ${e.localizedMessage}")
        }

        return customerRegistrationDataOrException
    }

    suspend fun getItemsFromServer(
        authorization: String,
        xApi: String
    ): DataOrException<Response<ItemsResponse>, Boolean, Exception> {
        try {
            itemsDataOrException.loading = true
            itemsDataOrException.data = null
            itemsDataOrException.exception = null

            // The arguments go to getItems as xApi then authorization, the reverse of this
            // method's parameter order.
            itemsDataOrException.data = api.getItems(xApi, authorization)
            if (itemsDataOrException.data.toString().isNotEmpty()) {
                itemsDataOrException.loading = false
            }
        } catch (e: Exception) {
            itemsDataOrException.exception = e
            Log.e("Exc", "Get Items failed: ${e.localizedMessage}")
        }
        return itemsDataOrException
    }

    suspend fun addToCart(
        dinetteId: Int,
        itemId: Int,
        quantity: Int,
        variantId: Int,
        xApi: String,
        authorization: String,
        cookie: String
    ): DataOrException<Response<AddToCartResponse>, Boolean, Exception> {
        try {
            cartItemDataOrException.loading = true
            cartItemDataOrException.data = null
            cartItemDataOrException.exception = null

            // The request body carries only the item, variant and quantity. The dinette id, key,
            // authorization and cookie are passed separately as named arguments.
            val cartRequestModel = CartRequestModel(
                item_id = itemId, variant_id = variantId, quantity = quantity
            )
            // Named arguments bind each value to its API parameter by name, so the order of this
            // list does not matter.
            cartItemDataOrException.data = api.addToCart(
                dinetteId = dinetteId,
                xApiKey = xApi, authorization = authorization, cartRequestModel = cartRequestModel,
                cookie = cookie
            )
            if (cartItemDataOrException.data.toString().isNotEmpty()) {
                cartItemDataOrException.loading = false
            }
        } catch (e: Exception) {
            cartItemDataOrException.exception = e
            Log.e("Exc", "Add to cart failed: ${e.localizedMessage}")
        }
        return cartItemDataOrException
    }

    suspend fun insertDinettesIntoDB(dinettes: List<Data>) {
        // The list is passed through unchanged, and the DAO decides what happens on conflicting
        // rows.
        dinetteDao.insertAll(dinettes)
    }

    suspend fun insertCategoriesIntoDB(categories: List<Category>) {
        categoryDao.insertAll(categories)
    }

    suspend fun getDinetteCount(): Int {
        // A null count from the DAO becomes 0, so callers always get a plain Int.
        return dinetteDao.getDinettesCountFromDB() ?: 0
    }
    suspend fun getCategoryCount(): Int {
        // This uses the same null-to-0 mapping for the category table.
        return categoryDao.getCategoryCountFromDB() ?: 0
    }

    suspend fun getAllDinettesFromDB(): List<Data> {
        // The DAO's list is returned as is, with no network call and no holder involved.
        return dinetteDao.getAllDinettesFromDB()
    }
    suspend fun deleteAllDinette() {
        // This clears the dinette table only; category rows are left untouched.
        dinetteDao.deleteAllDinettes()
    }

    /**
     * The key and token are passed to api.signOut in the same order as they arrive here.
     */
    suspend fun signOut(xApiKey: String, authToken: String): DataOrException<Response<SignOutResponse>, Boolean, Exception> {
        try {
            signOutDataOrException.loading = true
            signOutDataOrException.data = null
            signOutDataOrException.exception = null
            signOutDataOrException.data = api.signOut(xApiKey, authToken)
            // As in the other network methods, loading is cleared only when the call returns
            // without throwing.
            if (signOutDataOrException.data.toString().isNotEmpty()) {
                signOutDataOrException.loading = false
            }
        } catch (e: Exception) {
            signOutDataOrException.exception = e
            Log.e("Exc", "SignOut failed: ${e.localizedMessage}")
        }
        // The shared sign-out holder is returned, which may now hold either the response or the
        // exception.
        return signOutDataOrException
    }
}
