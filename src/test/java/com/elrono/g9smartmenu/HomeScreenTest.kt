/*
 * Checks the home screen after login. The dinettes come from the stub service and are stored in
 * Room along with the categories, and a stored list is shown without asking the service. Choosing
 * a dinette registers it and saves its token, and signing out clears the key.
 */
package com.elrono.g9smartmenu

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.elrono.g9smartmenu.di.DatabaseModule
import com.elrono.g9smartmenu.model.LoginModel
import com.elrono.g9smartmenu.model.dinettes.Data
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest : AppTestBase() {
    @Test
    fun listsTheServicesDinettesAndStoresThemWithTheCategories() {
        launchAndLogin()
        waitForText("T3")
        val database = DatabaseModule.provideDatabase(app)
        // Storing may finish after T3 appears, so the counts are polled until the stub's three
        // dinettes and two categories are in.
        eventually {
            runBlocking {
                database.dinetteDao().getDinettesCountFromDB() == 3 && database.categoryDao().getCategoryCountFromDB() == 2
            }
        }
    }

    @Test
    fun storedDinettesAreListedWithoutAskingTheService() {
        val key = runBlocking { api.getLoginInfo(LoginModel("captain", "secret", "1001", "")).body()!!.xApiKey }
        prefs.saveXAPIKey(key)
        // Only Patio is stored and a key is saved. Seeing Patio without T1 therefore shows that
        // the service was not asked for dinettes.
        runBlocking { DatabaseModule.provideDatabase(app).dinetteDao().insert(Data(true, 9, "Patio", null, "qr-9", false)) }
        launch()
        waitForText("Patio")
        compose.onNodeWithText("T1").assertDoesNotExist()
    }

    @Test
    fun choosingADinetteRegistersItAndListsItsItems() {
        launchAndLogin()
        click("T1")
        waitForText("Chicken Curry")
        val t1Token = prefs.getDinetteToken()!!
        assertTrue(t1Token.isNotEmpty())
        // Choosing another dinette registers it too, and its token replaces the first.
        click("T2")
        // Registration runs in the background, so the saved token is polled until it changes.
        eventually { prefs.getDinetteToken() != t1Token }
        assertEquals(2, prefs.getDinetteId("test"))
    }

    @Test
    fun addingTwoItemsCountsTwoAndTheCartListsBoth() {
        addTwoItemsAtT1 {
            // The stale cookie set before adding must be replaced by the session cookie the
            // service returns, as checked after.
            prefs.saveCookie("stale")
            compose.onNodeWithText("0").assertExists()
        }
        assertTrue(prefs.getCookie()!!.startsWith("session="))
        openCart()
        waitForText("Paneer Tikka")
        waitForText("Veg Biryani")
    }

    @Test
    fun signingOutReturnsToTheLoginFormWithTheKeyCleared() {
        launchAndLogin()
        compose.onNodeWithContentDescription("Logout").performClick()
        waitForText("User name")
        assertEquals("", prefs.getXAPIKey("test"))
    }
}
