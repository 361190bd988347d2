/*
 * Drives the cart screen against the stub menu service. Each test adds two items at dinette T1
 * through the UI and opens the cart, then checks the totals shown. serviceCart reads the service's
 * own cart, to confirm that the screen's clicks reached it. Sign-out is checked both when the
 * service accepts it and when it refuses the key.
 */
package com.elrono.g9smartmenu

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.elrono.g9smartmenu.screens.CartViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CartTest : AppTestBase() {
    /**
     * Uses the key, dinette token and cookie the app saved while logging in, so it reads the same
     * cart the screen shows. Each !! fails the test if a value is missing.
     */
    private fun serviceCart() = runBlocking {
        api.getCartDetails(1, prefs.getXAPIKey("test")!!, prefs.getDinetteToken()!!, prefs.getCookie()!!).body()!!.data
    }

    private fun cartRequests() = stub.requests.count { it == "GET customers/cart_items" }

    @Test
    fun theCartShowsItsRowsAndPlusAndMinusChangeTheServicesCartAndTheTotals() {
        addTwoItemsAtT1()
        val cartRequestsBefore = cartRequests()
        openCart()
        // The two items come to 270.0, and 13.5 is 5 % of that, so 283.5 is the sum.
        waitForText("270.0")
        waitForText("13.5")
        waitForText("283.5")
        repeat(5) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
            compose.waitForIdle()
        }
        // Opening the screen asks for the cart once, not again on each answer.
        assertEquals(cartRequestsBefore + 1, cartRequests())
        // Each row has its - then its + button.
        compose.onAllNodesWithContentDescription("")[1].performClick()
        // Paneer Tikka is now 2 at 120.0 each, so 240.0. With Veg Biryani's 150.0 the sum is
        // 390.0, and adding 5 % gives 409.5.
        waitForText("409.5")
        waitForText("240.0")
        assertEquals(2, serviceCart().cart_items.first { it.name == "Paneer Tikka" }.quantity)

        // Index 2 is the second row's - button. At quantity 1 it removes Veg Biryani, leaving
        // 240.0 plus 5 %, which is 252.0.
        compose.onAllNodesWithContentDescription("")[2].performClick()
        waitForText("252.0")
        assertEquals(listOf("Paneer Tikka"), serviceCart().cart_items.map { it.name })
    }

    @Test
    fun removingTheFirstRowLeavesTheNextRowsQuantityAndPrice() {
        addTwoItemsAtT1()
        openCart()
        waitForText("283.5")
        // + of Veg Biryani, the second row, then - of Paneer Tikka, the first.
        compose.onAllNodesWithContentDescription("")[3].performClick()
        // Veg Biryani at 2 is 300.0. With Paneer Tikka's 120.0 that is 420.0, and adding 5 % gives
        // 441.0.
        waitForText("441.0")
        // At quantity 1 this removes the row, leaving 300.0 plus 5 %, which is 315.0.
        compose.onAllNodesWithContentDescription("")[0].performClick()
        waitForText("315.0")
        compose.onNodeWithText("Paneer Tikka").assertDoesNotExist()
        compose.onNodeWithText("2").assertExists()
        // The row's line price and the subtotal.
        compose.onAllNodesWithText("300.0").assertCountEquals(2)
    }

    @Test
    fun placingTheOrderShowsItAndOrderAgainReturnsHome() {
        addTwoItemsAtT1()
        openCart()
        waitForText("283.5")
        click("Place Order")
        waitForText("Order Details")
        compose.onAllNodesWithText("full plate * 1").assertCountEquals(2)
        // The order details give the extra as 14 and the total as 284.00, where the cart showed
        // 13.5 and 283.5.
        waitForText("270.00")
        waitForText("14")
        waitForText("284.00")
        assertTrue(serviceCart().cart_items.isEmpty())
        click("Order Again")
        waitForText("T1")
    }

    @Test
    fun signingOutFromTheCartReturnsToTheLoginFormWithTheKeyCleared() {
        addTwoItemsAtT1()
        openCart()
        compose.onNodeWithContentDescription("Logout").performClick()
        waitForText("User name")
        assertEquals("", prefs.getXAPIKey("test"))
    }

    @Test
    fun aRefusedSignOutKeepsTheCaptainSignedIn() {
        val scenario = addTwoItemsAtT1()
        val key = prefs.getXAPIKey("test")!!
        // Signing the key out at the service first makes the app's own sign-out come back as 401.
        runBlocking { api.signOut(key, "") }
        openCart()
        lateinit var cartViewModel: CartViewModel
        scenario.onActivity { cartViewModel = ViewModelProvider(it)[CartViewModel::class.java] }
        compose.onNodeWithContentDescription("Logout").performClick()
        // Waits on the view model's result, since a refused sign-out leaves the screen as it was.
        eventually { cartViewModel.signOutData.value.data?.code() == 401 }
        assertEquals(key, prefs.getXAPIKey("test"))
        waitForText("Special Instructions")
    }
}
