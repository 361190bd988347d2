package com.elrono.g9smartmenu.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.elrono.g9smartmenu.component.CaptainHome
import com.elrono.g9smartmenu.component.CartDetails
import com.elrono.g9smartmenu.component.OrderDetails
import com.elrono.g9smartmenu.screens.CartViewModel
import com.elrono.g9smartmenu.screens.SmartMenuHome

/**
 * The app's screens, starting at the login form. One CartViewModel, kept by the activity, serves
 * the home, cart and order screens: the order screen reads the order that the cart screen placed.
 */
@Composable
fun AppNavigation() {
    val navController = rememberNavController()
    val cartViewModel: CartViewModel = hiltViewModel()
    NavHost(navController = navController, startDestination = AppScreens.LoginScreen.name) {
        composable(AppScreens.LoginScreen.name) {
            SmartMenuHome(navController = navController)
        }
        composable(AppScreens.CaptainHomeScreen.name) {
            CaptainHome(naveController = navController, cartViewModel = cartViewModel)
        }
        composable(AppScreens.CartDetailsScreen.name) {
            CartDetails(viewModel = cartViewModel, naveController = navController)
        }
        composable(AppScreens.OrderDetailsScreen.name) {
            OrderDetails(viewModel = cartViewModel, naveController = navController)
        }
    }
}
