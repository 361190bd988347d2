package com.elrono.g9smartmenu

import androidx.compose.ui.test.onNodeWithText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTestBase() {
    @Test
    fun startsAtTheLoginForm() {
        launch()
        waitForText("Login")
        compose.onNodeWithText("User name").assertExists()
    }
}
