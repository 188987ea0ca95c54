/*
 * Exposes app settings from AppSettingsRepository as a Flow of Response<AppSettingsEntity>, with
 * trackTag passed through getTrackTag first.
 */
package valsalio.amooz.common_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.common_domain.api.AppSettingsRepository
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.AppSettingsEntity
import valsalio.amooz.common_domain.model.Response

@Singleton
class GetAppSettingUseCase @Inject constructor(
    var repo: AppSettingsRepository
) {
    /**
     * The Flow is returned unchanged, with no mapping or error handling added.
     */
    suspend operator fun invoke(trackTag: String): Flow<Response<AppSettingsEntity>> {
        return repo.getAppSettings(getTrackTag(trackTag))
    }
}
