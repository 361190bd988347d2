/*
 * Draws a full-screen progress overlay while the delegate's flag is true and nothing otherwise,
 * recomposing as each new flag value is collected.
 */
package com.elrono.g9smartmenu.screens.progressbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ProgressScreen(progressBarDelegate: ProgressBarDelegate) {
    // Collecting as state means each change to the flag recomposes this screen.
    val showProgress by progressBarDelegate.showProgress.collectAsState()

    if (showProgress) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x80000000)),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = Color.Blue,
                strokeWidth = 5.dp)
        }
    }
}
