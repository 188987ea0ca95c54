/*
 * Declares settings access. It reads the settings and daily goals either through deprecated
 * suspending calls or through flows. It also writes settings, syncs data and runs an app version
 * check. Each read is generic over the result class that callers pass as classOfT.
 */
package valsalio.amooz.dataprovider_api.repository

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider_api.DataState

interface SettingsDataProvider {

    @Deprecated("use flow")
    suspend fun <T : Any> getSettings(classOfT: Class<T>, trackTag: String): DataState<T>

    /**
     * The flow emits DataState<T?>, so the data may be null and collectors must handle that.
     */
    fun <T : Any> getSettingsFlow(classOfT: Class<T>, trackTag: String): Flow<DataState<T?>>

    /**
     * Reports success only as a Boolean.
     */
    suspend fun setSettings(settings: Any, trackTag: String): Boolean

    /**
     * onlyFetchRemoteSettings defaults to false.
     */
    suspend fun <T : Any> syncData(
        classOfT: Class<T>, onlyFetchRemoteSettings: Boolean = false, trackTag: String
    ): DataState<T>


    @Deprecated("use flow")
    suspend fun <T : Any> getDailyGoalsList(classOfT: Class<T>, trackTag: String): DataState<T>

    fun <T : Any> getDailyGoalsListFlow(
        classOfT: Class<T>,
        trackTag: String
    ): Flow<DataState<T?>>

    suspend fun <T : Any> getAppVersionCheck(classOfT: Class<T>, trackTag: String): DataState<T>

}
