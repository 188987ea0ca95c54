package valsalio.amooz.dataprovider.data_source.retrofit

import javax.inject.Inject

import valsalio.amooz.dataprovider.remote.SettingsApi
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.TimeRemoteDataSource

/**
 * Retrofit data source for the server's current time, served by [SettingsApi].
 */
internal class RemoteTimeDataSourceImpl @Inject constructor(
    private val api: SettingsApi,
) : TimeRemoteDataSource {

    /**
     * request may be null and goes straight to SettingsApi.currentTime; nothing here caches the
     * returned time.
     */
    override suspend fun getApiCurrentTime(request: String): Any =
        api.currentTime(request)
}
