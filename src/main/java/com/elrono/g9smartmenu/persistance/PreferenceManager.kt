/*
 * Keeps the API key, dinette id, dinette token and cookie in one private SharedPreferences file,
 * with a save and a get method for each value. Saves go through apply(), so a read right after a
 * save sees the new value before it reaches disk. Getters fall back to fixed defaults when nothing
 * has been stored, and clearData removes all four keys together.
 */
package com.elrono.g9smartmenu.persistance

import Constants
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class PreferenceManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Calls getSharedPreferences on every access, and Android returns its cached instance for the
     * same file name.
     */
    private val prefs: SharedPreferences
        get() = context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE)

    fun saveXAPIKey(xApiKey: String) {
        prefs.edit().putString(Constants.X_API_KEY, xApiKey).apply()
        Log.i("PreferenceManager saveXAPIKey", "x-api-key saved")
    }

    /**
     * The from argument only tags the log line and does not change what is returned.
     */
    fun getXAPIKey(from: String): String? {
        // Falls back to the empty default when no key has been saved or after clearData.
        val xApiKey = prefs.getString(Constants.X_API_KEY, "")
        Log.i("PreferenceManager getXAPIKeyFromPrefs", "x-api-key $from")
        return xApiKey
    }

    fun saveDinetteId(dinetteId: Int) {
        prefs.edit().putInt(Constants.DINETTE_ID, dinetteId).apply()
        Log.i("PreferenceManager saveDinetteId", "dinetteId: $dinetteId")
    }

    /**
     * Although typed as nullable, this returns 0 when no id has been saved, never null.
     */
    fun getDinetteId(from: String): Int? {
        val dinetteId = prefs.getInt(Constants.DINETTE_ID, 0)
        Log.i("PreferenceManager getDinetteId $from", "dinetteId: $dinetteId")
        return dinetteId
    }

    fun saveDinetteToken(dinetteToken: String) {
        prefs.edit().putString(Constants.DINETTE_TOKEN, dinetteToken).apply()
        Log.i("PreferenceManager saveDinetteToken", "dinetteToken saved")
    }

    fun getDinetteToken(): String? {
        val dinetteToken = prefs.getString(Constants.DINETTE_TOKEN, "")
        Log.i("PreferenceManager getDinetteToken", "dinetteToken read")
        return dinetteToken
    }

    fun saveCookie(cookie: String) {
        prefs.edit().putString(Constants.COOKIE, cookie).apply()
        Log.i("PreferenceManager saveCookie", "cookie saved")
    }

    fun getCookie(): String? {
        val cookie = prefs.getString(Constants.COOKIE, "")
        Log.i("PreferenceManager getCookie", "cookie read")
        return cookie
    }

    /**
     * Removes only these four keys, so any other entries in the same file are kept.
     */
    fun clearData() {
        prefs.edit()
            .remove(Constants.X_API_KEY)
            .remove(Constants.DINETTE_ID)
            .remove(Constants.DINETTE_TOKEN)
            .remove(Constants.COOKIE)
            .apply()
    }
}
