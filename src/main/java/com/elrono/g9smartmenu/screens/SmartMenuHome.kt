/*
 * Renders the home screen by handing its view model, modifier and navigation controller unchanged
 * to the login composable, drawing nothing else itself.
 */
package com.elrono.g9smartmenu.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.elrono.g9smartmenu.component.LoginComposable

@Composable
fun SmartMenuHome(
    navController: NavController,
    viewModel: SmartMenuViewModel = hiltViewModel(),
    modifier: Modifier = Modifier,
) {
    LoginComposable(viewModel, modifier, navController)
}
