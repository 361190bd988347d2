/*
 * Supplies the app's colours to Compose. G9SmartMenuTheme wraps content in a Material 3 light
 * scheme whose roles are read from colour resources during composition, and AppColors holds one
 * colour kept in code.
 */
package com.elrono.g9smartmenu.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.elrono.g9smartmenu.R

/**
 * Opaque light grey. It is not part of the colour scheme, so MaterialTheme.colorScheme never
 * returns it.
 */
object AppColors {
    val MLightGray = Color(0xFFF0F0F0)
}

/**
 * A light Material 3 scheme in the app's colours from res/values/colors.xml.
 */
@Composable
fun G9SmartMenuTheme(content: @Composable () -> Unit) {
    // Roles not set here, such as error and outline, keep lightColorScheme's defaults.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = colorResource(R.color.purple_500),
            onPrimary = colorResource(R.color.white),
            primaryContainer = colorResource(R.color.purple_200),
            onPrimaryContainer = colorResource(R.color.purple_700),
            secondary = colorResource(R.color.teal_200),
            onSecondary = colorResource(R.color.black),
            tertiary = colorResource(R.color.teal_700),
            background = colorResource(R.color.white),
            onBackground = colorResource(R.color.black),
            surface = colorResource(R.color.white),
            onSurface = colorResource(R.color.black)
        ),
        content = content
    )
}
