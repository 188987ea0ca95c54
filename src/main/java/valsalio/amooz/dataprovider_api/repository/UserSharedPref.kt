/*
 * Declares reading and writing a theme-mode string; reading may return null.
 */
package valsalio.amooz.dataprovider_api.repository

interface UserSharedPref {
    fun getThemeMode(trackTag: String):String?
    fun setThemeMode(value: String, trackTag: String)
}
