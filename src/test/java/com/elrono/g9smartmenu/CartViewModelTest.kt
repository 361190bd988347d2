/*
 * Tests CartViewModel and the repositories beneath it, not the screens. registerAtT2 logs in and
 * registers dinette 2 directly through the service API, then saves the results where the app reads
 * them, so a view model built afterwards acts for that captain at T2. The last test builds
 * repositories on an API pointed at a closed port to see how a failed call is reported. It then
 * starts the stub on that port to check that later results carry no earlier exception.
 */
package com.elrono.g9smartmenu

import androidx.lifecycle.ViewModelProvider
import com.elrono.g9smartmenu.di.AppModule
import com.elrono.g9smartmenu.di.DatabaseModule
import com.elrono.g9smartmenu.model.LoginModel
import com.elrono.g9smartmenu.model.cartitems.CartRequestModel
import com.elrono.g9smartmenu.repository.CartRepository
import com.elrono.g9smartmenu.repository.MenuRepository
import com.elrono.g9smartmenu.screens.CartViewModel
import java.net.ConnectException
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.MenuStubServer

@RunWith(RobolectricTestRunner::class)
class CartViewModelTest : AppTestBase() {
    /** Logs in and registers dinette 2 at the service, saving the key, dinette and token as the app does. */
    private fun registerAtT2(): Pair<String, String> = runBlocking {
        val key = api.getLoginInfo(LoginModel("captain", "secret", "1001", "")).body()!!.xApiKey
        val token = api.registerCustomer(2, key).body()!!.authorization
        prefs.saveXAPIKey(key)
        prefs.saveDinetteId(2)
        prefs.saveDinetteToken(token)
        key to token
    }

    private lateinit var activity: MainActivity

    /** The activity's CartViewModel, as Hilt builds it for the app's screens. */
    private fun cartViewModel(): CartViewModel {
        // The activity must exist before ViewModelProvider can return its view model. onActivity
        // runs the block before returning, so activity is set on the next line.
        launch().onActivity { activity = it }
        return ViewModelProvider(activity)[CartViewModel::class.java]
    }

    @Test
    fun getOrderDetailsLoadsTheLatestOrderIntoOrderData() {
        val (key, token) = registerAtT2()
        runBlocking {
            // Puts one item in T2's cart and orders it, so the service holds an order for
            // getOrderDetails to fetch.
            api.addToCart(2, key, token, CartRequestModel(3, 31, 1), cookie = "")
            api.placeOrder(2, key, token, "")
        }
        val viewModel = cartViewModel()
        viewModel.getOrderDetails()
        eventually { viewModel.orderData.value.data != null }
        val order = viewModel.orderData.value.data!!.body()!!.order
        assertEquals(listOf("Chicken Curry"), order.orderItems.map { it.item.name })
        assertEquals("189.00", order.grandTotal)
    }

    @Test
    fun aRefusedCartCallLeavesTheCartAsItWas() {
        registerAtT2()
        // Replaces only the token, so the key and dinette stay valid and the service's refusal
        // comes from the token alone.
        prefs.saveDinetteToken("not-a-token")
        val viewModel = cartViewModel()
        viewModel.getCartDetails(activity)
        eventually { viewModel.cartData.value.loading == false }
        assertNull(viewModel.cartData.value.data)
        assertEquals(0, viewModel.cartItemsSize.value)
    }

    @Test
    fun aFailedCallRecordsTheExceptionAndStaysLoadingAndTheNextCallReportsOnlyItsOwnResult() {
        // Binding port 0 and closing the socket at once gives a free port with nothing listening,
        // so every connection is refused.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("g9smartmenu.base_url", "http://127.0.0.1:$port/")
        // The property is put back in finally, even if building fails, so later tests reach the
        // shared stub; portApi keeps the closed port.
        val portApi = try { AppModule.provideMenuApi() } finally { System.setProperty("g9smartmenu.base_url", stub.baseUrl) }
        val database = DatabaseModule.provideDatabase(app)
        val menuRepository = MenuRepository(portApi, database.dinetteDao(), database.categoryDao())
        val cartRepository = CartRepository(portApi, database.dinetteDao(), database.categoryDao())
        runBlocking {
            val result = menuRepository.getDinettesFromServer("key")
            assertTrue(result.exception is ConnectException)
            // A failed call reports loading as true next to the exception, so a caller must check
            // exception to tell failure from a call still in progress.
            assertEquals(true, result.loading)
            assertNull(result.data)
            assertTrue(cartRepository.placeOrder(2, "key", "token", "").exception is ConnectException)

            // The stub on the same port lets the same portApi succeed, which shows a result after
            // a failure carries no leftover exception.
            val service = MenuStubServer(port).start()
            val key = menuRepository.getLoginDetailsFromServer("captain", "secret", "1001").data!!.body()!!.xApiKey
            val token = menuRepository.registerCustomer(2, key).data!!.body()!!.authorization
            val orderAfterFailure = cartRepository.getOrderDetailsFromServer(2, key, token, "")
            // Stopping it makes the next login fail, which shows an earlier success does not hide
            // a new failure.
            service.stop()
            val loginAfterSuccess = menuRepository.getLoginDetailsFromServer("captain", "secret", "1001")
            assertNull(orderAfterFailure.exception)
            assertTrue(loginAfterSuccess.exception is ConnectException)
            assertNull(loginAfterSuccess.data)
        }
    }
}
