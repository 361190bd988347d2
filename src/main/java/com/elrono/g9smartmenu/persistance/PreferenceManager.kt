package com.elrono.g9smartmenu.persistance

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class PreferenceManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Looked up on each access; Android hands back the same cached instance for a given name.
     */
    private val prefs: SharedPreferences
        get() = context.getSharedPreferences("com.elrono.g9smartmenu.prefs", Context.MODE_PRIVATE)

    fun saveXAPIKey(xApiKey: String) {
        // apply() writes to disk in the background; reads right after already see the new value.
        prefs.edit().putString("x_api_key", xApiKey).apply()
        Log.i("PreferenceManager saveXAPIKey", "x-api-key saved")
    }

    /**
     * The from argument only labels the log line. A missing key yields an empty string, not null.
     */
    fun getXAPIKey(from: String): String? {
        val xApiKey = prefs.getString("x_api_key", "")
        Log.i("PreferenceManager getXAPIKeyFromPrefs", "x-api-key $from")
        return xApiKey
    }

    fun saveDinetteId(dinetteId: Int) {
        prefs.edit().putInt("dinette_id", dinetteId).apply()
        Log.i("PreferenceManager saveDinetteId", "dinetteId: $dinetteId")
    }

    fun getDinetteId(from: String): Int? {
        // Yields 0 when no id is saved; never null despite the nullable type.
        val dinetteId = prefs.getInt("dinette_id", 0)
        Log.i("PreferenceManager getDinetteId $from", "dinetteId: $dinetteId")
        return dinetteId
    }

    fun saveDinetteToken(dinetteToken: String) {
        prefs.edit().putString("dinette_token", dinetteToken).apply()
        Log.i("PreferenceManager saveDinetteToken", "dinetteToken saved")
    }

    fun getDinetteToken(): String? {
        val dinetteToken = prefs.getString("dinette_token", "")
        Log.i("PreferenceManager getDinetteToken", "dinetteToken read")
        return dinetteToken
    }

    fun saveCookie(cookie: String) {
        prefs.edit().putString("cookie", cookie).apply()
        Log.i("PreferenceManager saveCookie", "cookie saved")
    }

    fun getCookie(): String? {
        val cookie = prefs.getString("cookie", "")
        Log.i("PreferenceManager getCookie", "cookie read")
        return cookie
    }

    /**
     * All four removals commit in one apply, so readers never see a partly cleared state.
     */
    fun clearData() {
        prefs.edit()
            .remove("x_api_key")
            .remove("dinette_id")
            .remove("dinette_token")
            .remove("cookie")
            .apply()
    }
}
