package valsalio.amooz.grayLog.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface GrayLogApi {
    /**
     * send log data to graylog server that configured
     * */
    @POST("/log/gelf")
    suspend fun syncData(@Body request: Any): Response<Unit>

}
