/*
 * Declares one network call that sends a SettingsRequest and returns SettingsData.
 */
package valsalio.amooz.dataprovider_api.data_sourse.retrofit

import valsalio.amooz.dataprovider_api.model.SettingsData
import valsalio.amooz.dataprovider_api.model.SettingsRequest

interface SettingsRemoteDataSource {
    suspend fun syncData(request: SettingsRequest): SettingsData

}
