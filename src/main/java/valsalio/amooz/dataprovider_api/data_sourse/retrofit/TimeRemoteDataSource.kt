/*
 * Declares one network call that fetches the current time from the API.
 */
package valsalio.amooz.dataprovider_api.data_sourse.retrofit

interface TimeRemoteDataSource {
    suspend fun getApiCurrentTime(request: String): Any
}
