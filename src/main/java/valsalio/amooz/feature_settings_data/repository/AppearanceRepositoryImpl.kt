/*
 * Reads and writes the stored theme mode through UserSharedPref, passing each call's trackTag
 * through getTrackTag first.
 */
package valsalio.amooz.feature_settings_data.repository

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.dataprovider_api.repository.UserSharedPref
import valsalio.amooz.feature_settings_domain.repository.AppearanceRepository

class AppearanceRepositoryImpl @Inject constructor(
    private val sharedPref: UserSharedPref
) : AppearanceRepository {
    override suspend fun getThemeMode(trackTag: String): String? {
        return sharedPref.getThemeMode(getTrackTag(trackTag))
    }

    /**
     * Returns whatever the preference setter returns, because the body is that single call.
     */
    override suspend fun setThemeMode(mode: String, trackTag: String) =
        sharedPref.setThemeMode(mode, getTrackTag(trackTag))
}
