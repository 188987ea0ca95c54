/*
 * Posts a SettingsRequest and parses the reply as SettingsData, and asks the server for its
 * current time.
 */
package valsalio.amooz.dataprovider.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import valsalio.amooz.dataprovider_api.model.SettingsData
import valsalio.amooz.dataprovider_api.model.SettingsRequest

interface SettingsApi {

    // Post user settings
    @POST("/api/v1/student/setting")
    suspend fun syncData(
        @Body request: SettingsRequest
    ): SettingsData

    /**
     * The timezone parameter is non-null, so it is always sent, and the reply stays untyped.
     */
    @GET("/api/v1/current-time")
    suspend fun currentTime(
        @Query("timezone") timezone:String
    ): Any
}
