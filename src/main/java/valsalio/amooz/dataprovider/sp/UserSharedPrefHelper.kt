/*
 * Stores one theme-mode string in the injected SharedPreferences, and can drop that entry or wipe
 * the whole store; every write uses apply(), which updates memory at once and saves to disk in the
 * background.
 */
package valsalio.amooz.dataprovider.sp

import android.content.SharedPreferences

import javax.inject.Inject

class UserSharedPrefHelper @Inject constructor(
    private val preferences: SharedPreferences
) {
    val SP_THEME_MODE = "SP_THEME_MODE"

    /**
     * Null until a theme mode has been stored, or after either clear call.
     */
    var themeMode: String?
        get() = preferences.getString(SP_THEME_MODE, null)
        set(value) {
            preferences.edit().putString(SP_THEME_MODE, value).apply()
        }

    /**
     * Remove the stored theme mode
     */
    fun clearCredentials() {
        preferences.edit().remove(SP_THEME_MODE).apply()
    }

    /**
     * Clear all preferences
     */
    fun clearAll() {
        preferences.edit().clear().apply()
    }
}
