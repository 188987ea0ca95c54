/*
 * Declares the local settings store, covering settings, daily goals and app version checks, with
 * Flow and suspend reads and with writes from response models.
 */
package valsalio.amooz.dataprovider_api.data_sourse.db

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.SettingsData
import valsalio.amooz.dataprovider_api.model.SettingsRequest
import valsalio.amooz.dataprovider_api.model.tb.AppVersionCheckTable
import valsalio.amooz.dataprovider_api.model.tb.DailyGoalTable
import valsalio.amooz.dataprovider_api.model.tb.SettingsTable

interface SettingsLocalDataSource {
    fun getSettingsFlow(): Flow<SettingsTable?>
    fun getDailyGoalListFlow():Flow<DailyGoalTable?>
    suspend fun getDailyGoalList():DailyGoalTable?
    suspend fun getSettings(): SettingsTable?
    suspend fun getAppVersionCheck():AppVersionCheckTable?
    suspend fun getSettingsFullData(): SettingsRequest
    /**
     * Like getSettingsFullData, it returns a non-null SettingsRequest, so callers need no null
     * check.
     */
    suspend fun getEmptySettings(): SettingsRequest


    suspend fun setDailyGoalFromResponse(dailyGoal: BaseModel?)
    suspend fun setAppVersionCheckFromResponse(dailyGoal: BaseModel?)
    suspend fun setSettingsFromResponse(settingsData: SettingsData)
    /**
     * It takes Any? and returns a Boolean, unlike the other setters, which return Unit.
     */
    suspend fun setSettings(settings: Any?): Boolean
}
