/*
 * Draws a Home extended floating action button pinned to the bottom centre of its area and
 * forwards taps to the caller's onClick.
 */
package com.elrono.g9smartmenu.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.elrono.g9smartmenu.R

@Composable
fun ExtendedFloatingButton(onClick: () -> Unit) {
  // The full-size Box gives the button a parent to align against, so it fills whatever space the
  // caller gives it.
  Box(modifier = Modifier.fillMaxSize()) {
    ExtendedFloatingActionButton(
      modifier = Modifier
        .align(Alignment.BottomCenter)
        .padding(dimensionResource(id = R.dimen.standard_1))
        .padding(dimensionResource(id = R.dimen.standard_60)),
      text = { Text(text = "Home") },
      onClick = onClick,
      icon = { Icon(imageVector = Icons.Default.Home, contentDescription = null) }
    )
  }
}
