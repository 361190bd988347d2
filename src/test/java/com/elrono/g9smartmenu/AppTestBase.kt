package com.elrono.g9smartmenu

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.elrono.g9smartmenu.di.AppModule
import com.elrono.g9smartmenu.persistance.PreferenceManager
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.MenuStubServer

/**
 * Starts the stub menu service for each test class and points the app at it; each test launches
 * MainActivity as Android would, in a new application, on a screen tall enough for whole screens.
 */
@Config(qualifiers = "w411dp-h1400dp")
abstract class AppTestBase {
    @get:Rule
    val compose = createEmptyComposeRule()

    val app: SmartMenuApplication get() = ApplicationProvider.getApplicationContext()

    val prefs get() = PreferenceManager(app)

    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()

    fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also { scenarios += it }

    /** Destroys the test's activities, so that nothing of their screens runs on into the next test. */
    @After
    fun closeActivities() = scenarios.forEach { it.close() }

    /** Waits for the condition, running what other threads (network, database) post to the main looper. */
    fun eventually(condition: () -> Boolean) = compose.waitUntil(10_000) {
        ShadowLooper.idleMainLooper()
        condition()
    }

    fun waitForText(text: String) = eventually { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    fun click(text: String) = compose.onNodeWithText(text).performClick()

    fun enterCredentials(userName: String, password: String, uid: String) {
        compose.onNodeWithText("User name").performTextInput(userName)
        compose.onNodeWithText("Password").performTextInput(password)
        compose.onNodeWithText("User id").performTextInput(uid)
    }

    /** Launches the app and logs in as the stub's captain, up to the listed dinettes. */
    fun launchAndLogin(): ActivityScenario<MainActivity> {
        val scenario = launch()
        waitForText("Login")
        enterCredentials("captain", "secret", "1001")
        click("Login")
        waitForText("T1")
        return scenario
    }

    /** Logs in, opens dinette T1's items and adds the first two to the cart. */
    fun addTwoItemsAtT1(beforeAdding: () -> Unit = {}): ActivityScenario<MainActivity> {
        val scenario = launchAndLogin()
        click("T1")
        waitForText("Paneer Tikka")
        beforeAdding()
        compose.onAllNodesWithText("Add")[0].performClick()
        waitForText("1")
        compose.onAllNodesWithText("Add")[1].performClick()
        waitForText("2")
        return scenario
    }

    fun openCart() {
        compose.onNodeWithContentDescription("Cart").performClick()
        waitForText("Special Instructions")
    }

    companion object {
        /** The app's own MenuApi, for what a test sets up or checks at the service. */
        val api get() = AppModule.provideMenuApi()

        lateinit var stub: MenuStubServer

        @BeforeClass
        @JvmStatic
        fun startStub() {
            stub = MenuStubServer().start()
            System.setProperty("g9smartmenu.base_url", stub.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopStub() = stub.stop()
    }
}
