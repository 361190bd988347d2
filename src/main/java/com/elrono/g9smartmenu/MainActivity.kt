/*
 * Hosts the app's Compose UI. The activity receives an injected progress-bar delegate, applies the
 * app theme and a full-size surface, and layers the navigation graph under a progress overlay
 * driven by that delegate. A sample greeting composable and an empty preview sit alongside.
 */
package com.elrono.g9smartmenu

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.elrono.g9smartmenu.navigation.AppNavigation
import com.elrono.g9smartmenu.screens.progressbar.ProgressBarDelegate
import com.elrono.g9smartmenu.screens.progressbar.ProgressScreen
import com.elrono.g9smartmenu.ui.theme.G9SmartMenuTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
  /**
   * Hilt injects this during super.onCreate, so reading it any earlier throws an uninitialized
   * lateinit error.
   */
  @Inject
  lateinit var progressBarDelegate: ProgressBarDelegate

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    enableEdgeToEdge()
    setContent {
      G9SmartMenuTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
          AppNavigation()
          // Emitted after the navigation graph inside the same Surface, so the progress overlay
          // draws on top of every screen.
          ProgressScreen(
            progressBarDelegate = progressBarDelegate
          )
        }
      }
    }
  }
}

@Composable
fun Greeting(name: String, modifier: Modifier = Modifier) {
  Text(
    text = "Hello $name!",
    modifier = modifier
  )
}

@Preview(showBackground = true)
@Composable
fun GreetingPreview() {
  G9SmartMenuTheme {
  }
}
