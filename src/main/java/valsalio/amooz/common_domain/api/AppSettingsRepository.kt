/*
 * Declares suspend settings access: reading returns a Flow of Response-wrapped AppSettingsEntity,
 * while setAppSettings returns a Boolean.
 */
package valsalio.amooz.common_domain.api

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.common_domain.model.AppSettingsEntity
import valsalio.amooz.common_domain.model.Response

interface AppSettingsRepository {
    suspend fun getAppSettings(trackTag: String): Flow<Response<AppSettingsEntity>>
    suspend fun setAppSettings(appSettings: AppSettingsEntity, trackTag: String): Boolean
    suspend fun getDailyGoalXp(trackTag: String): Int
    suspend fun syncAppSetting(trackTag: String)
}
