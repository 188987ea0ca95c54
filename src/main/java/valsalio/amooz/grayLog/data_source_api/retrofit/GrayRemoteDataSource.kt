/*
 * Declares one suspending call that sends any request object and returns a Retrofit response with
 * no body.
 */
package valsalio.amooz.grayLog.data_source_api.retrofit

import retrofit2.Response

interface GrayRemoteDataSource {
    suspend fun syncData(request: Any): Response<Unit>
}
