/*
 * Saves an AppSettingsEntity through AppSettingsRepository and returns the repository's Boolean;
 * trackTag is passed through getTrackTag first.
 */
package valsalio.amooz.common_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.api.AppSettingsRepository
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.AppSettingsEntity

@Singleton
class SetAppSettingUseCase @Inject constructor(
    var repo: AppSettingsRepository
) {

    suspend operator fun invoke(
        appSettings: AppSettingsEntity,
        trackTag: String
    ): Boolean {
        // The Boolean is passed back unchanged; nothing here retries or checks it.
        return repo.setAppSettings(appSettings, getTrackTag(trackTag))
    }
}
