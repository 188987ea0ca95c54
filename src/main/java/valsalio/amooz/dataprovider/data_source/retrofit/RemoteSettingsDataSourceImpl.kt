/*
 * Forwards a settings sync to the injected SettingsApi and returns its SettingsData unchanged,
 * keeping no state beyond that api.
 */
package valsalio.amooz.dataprovider.data_source.retrofit

import javax.inject.Inject

import valsalio.amooz.dataprovider.remote.SettingsApi
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.SettingsRemoteDataSource
import valsalio.amooz.dataprovider_api.model.SettingsData
import valsalio.amooz.dataprovider_api.model.SettingsRequest

/**
 * Retrofit data source for Settings.
 */
internal class RemoteSettingsDataSourceImpl @Inject constructor(
    private val api: SettingsApi,
) : SettingsRemoteDataSource {

    /**
     * Nothing here catches exceptions, so any failure from the api call reaches the caller.
     */
    override suspend fun syncData(request: SettingsRequest): SettingsData {
        return api.syncData(request)
    }
}
