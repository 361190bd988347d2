/*
 * Lists the four screens the app can navigate between, one constant per screen.
 */
package com.elrono.g9smartmenu.navigation

enum class AppScreens {
    LoginScreen,
    CaptainHomeScreen,
    CartDetailsScreen,
    OrderDetailsScreen
}
