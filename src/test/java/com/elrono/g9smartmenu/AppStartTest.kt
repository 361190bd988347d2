/*
 * Checks a cold start. The app opens on the login form, the activity's provider yields both view
 * models, and the progress bar delegate outlives an activity rebuild.
 */
package com.elrono.g9smartmenu

import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import com.elrono.g9smartmenu.screens.CartViewModel
import com.elrono.g9smartmenu.screens.SmartMenuViewModel
import com.elrono.g9smartmenu.screens.progressbar.ProgressBarDelegate
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTestBase() {
    @Test
    fun startsAtTheLoginFormWithTheGraphBuilt() {
        val scenario = launch()
        waitForText("Login")
        compose.onNodeWithText("User name").assertExists()
        lateinit var delegate: ProgressBarDelegate
        scenario.onActivity { activity ->
            delegate = activity.progressBarDelegate
            assertNotNull(ViewModelProvider(activity)[SmartMenuViewModel::class.java])
            assertNotNull(ViewModelProvider(activity)[CartViewModel::class.java])
        }
        // recreate() destroys and rebuilds the activity, as on a configuration change. assertSame
        // shows the delegate is held beyond one activity instance rather than rebuilt with it.
        scenario.recreate()
        scenario.onActivity { activity -> assertSame(delegate, activity.progressBarDelegate) }
    }
}
