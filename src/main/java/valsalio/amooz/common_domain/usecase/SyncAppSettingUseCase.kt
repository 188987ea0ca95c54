/*
 * Each call hands the result of getTrackTag to the repository's suspend app-settings sync, so it
 * must run from a coroutine.
 */
package valsalio.amooz.common_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.api.AppSettingsRepository
import valsalio.amooz.common_domain.extension.getTrackTag

@Singleton
class SyncAppSettingUseCase @Inject constructor(var repo: AppSettingsRepository) {

    operator suspend fun invoke(){
        repo.syncAppSetting(getTrackTag())
    }

}
