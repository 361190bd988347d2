/*
 * Application class whose Hilt annotation sets up dependency injection across the app.
 */
package com.elrono.g9smartmenu

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class SmartMenuApplication : Hilt_SmartMenuApplication()
