/*
 * Implements the remote data source contract by passing each sync request unchanged to the
 * injected GrayLogApi and returning its Retrofit response as it comes.
 */
package valsalio.amooz.grayLog.data_source.retrofit

import javax.inject.Inject
import retrofit2.Response
import valsalio.amooz.grayLog.data_source_api.retrofit.GrayRemoteDataSource
import valsalio.amooz.grayLog.remote.GrayLogApi

internal class RemoteGraylogDataSourceImpl @Inject constructor(
    private val api: GrayLogApi
) : GrayRemoteDataSource {
    override suspend fun syncData(request: Any): Response<Unit> = api.syncData(request)
}
