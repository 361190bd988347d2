/*
 * Tests the login form against the stub service. A wrong password shows a failure toast and saves
 * no key, and a correct retry reaches the dinette list. A network failure is reported, and a retry
 * succeeds once the service starts on the same port. A saved key sends the app past the form.
 */
package com.elrono.g9smartmenu

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.MenuStubServer

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTestBase() {
    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneOpensTheHomeScreen() {
        launch()
        waitForText("Login")
        enterCredentials("captain", "wrong", "1001")
        click("Login")
        eventually { ShadowToast.getTextOfLatestToast()?.startsWith("LoginComposable Login fail") == true }
        compose.onNodeWithText("User name").assertExists()
        assertEquals("", prefs.getXAPIKey("test"))

        compose.onNodeWithText("Password").performTextClearance()
        compose.onNodeWithText("Password").performTextInput("secret")
        click("Login")
        waitForText("T1")
        assertTrue(prefs.getXAPIKey("test")!!.isNotEmpty())
    }

    @Test
    fun aNetworkFailureShowsLoginFailedAndStaysAndARetryOnceTheServiceAnswersOpensTheHomeScreen() {
        // A port bound and released at once has nothing listening, so the login call fails to
        // connect.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("g9smartmenu.base_url", "http://127.0.0.1:$closedPort/")
        try {
            launch()
            waitForText("Login")
            enterCredentials("captain", "secret", "1001")
            click("Login")
            eventually { ShadowToast.getTextOfLatestToast() == "Login failed" }
            compose.onNodeWithText("User name").assertExists()
            // Records the toast count so far, so the check after the successful retry can show
            // that no toast was added.
            val toasts = ShadowToast.shownToastCount()

            val service = MenuStubServer(closedPort).start()
            click("Login")
            waitForText("T1")
            service.stop()
            // The earlier failure is not reported again.
            assertEquals(toasts, ShadowToast.shownToastCount())
        } finally {
            // Restored in finally, so the rest of the class reaches the shared stub even if an
            // assertion fails.
            System.setProperty("g9smartmenu.base_url", stub.baseUrl)
        }
    }

    @Test
    fun aSavedKeySkipsTheForm() {
        prefs.saveXAPIKey("saved-key")
        launch()
        // A key the stub never issued still sends the app past the form.
        waitForText("G9 Smart Menu")
        compose.onNodeWithText("User name").assertDoesNotExist()
    }
}
