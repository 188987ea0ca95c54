/*
 * Implements UserSharedPref by passing the theme mode straight through to the injected
 * UserSharedPrefHelper. Each call first logs the caller's trackTag under TRACK_TAG in debug builds
 * only, then writes or reads themeMode.
 */
package valsalio.amooz.dataprovider.repository

import javax.inject.Inject
import valsalio.amooz.dataprovider.sp.UserSharedPrefHelper
import valsalio.amooz.dataprovider_api.repository.UserSharedPref
import valsalio.amooz.log.log

class UserSharedPrefImpl @Inject constructor(
    var sharedPref: UserSharedPrefHelper
):UserSharedPref{

    override fun setThemeMode(value: String, trackTag: String) {
        log(trackTag, tag = "TRACK_TAG", debugOnly = true)
        sharedPref.themeMode = value
    }

    /**
     * The value comes straight from the helper, so null passes through to the caller.
     */
    override fun getThemeMode(trackTag: String): String? {
        log(trackTag, tag = "TRACK_TAG", debugOnly = true)
        return sharedPref.themeMode
    }

}
