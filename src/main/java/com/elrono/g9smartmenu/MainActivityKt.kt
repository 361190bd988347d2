package com.elrono.g9smartmenu

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.elrono.g9smartmenu.ui.theme.G9SmartMenuTheme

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
  // The preview shows only the empty theme, not Greeting.
  G9SmartMenuTheme {
  }
}
