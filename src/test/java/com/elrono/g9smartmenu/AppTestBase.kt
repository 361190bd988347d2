package com.elrono.g9smartmenu

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.elrono.g9smartmenu.persistance.PreferenceManager
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import stubs.MenuStubServer

/**
 * Starts the stub menu service for each test class and points the app at it; each test launches
 * MainActivity as Android would, in a new application.
 */
abstract class AppTestBase {
    @get:Rule
    val compose = createEmptyComposeRule()

    val app: SmartMenuApplication get() = ApplicationProvider.getApplicationContext()

    val prefs get() = PreferenceManager(app)

    fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java)

    fun waitForText(text: String, substring: Boolean = false) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    companion object {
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
