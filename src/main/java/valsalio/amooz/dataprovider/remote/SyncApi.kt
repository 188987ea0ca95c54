/*
 * Declares paged notification listing, notification actions, a sync call and the initial-data
 * fetch.
 */
package valsalio.amooz.dataprovider.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import valsalio.amooz.dataprovider_api.model.InitialDataData
import valsalio.amooz.dataprovider_api.model.InitialDataRequest
import valsalio.amooz.dataprovider_api.model.StudentNotificationsData
import valsalio.amooz.dataprovider_api.model.sync.SyncData

interface SyncApi {
    @GET("/api/v1/studentNotifications")
    suspend fun getStudentNotifications(
            @Query("page") page: Int?,
            @Query("page_size") page_size: Int?,
            @Query("type") type: String?
    ): StudentNotificationsData

    /**
     * Sends the action as a PUT with an untyped body and returns the reply as Any.
     */
    @PUT("/api/v1/notification/action")
    suspend fun postNotificationActions(
            @Body data: Any?
    ): Any

    /**
     * The request and the reply share the SyncData type, so a single POST both sends and receives
     * sync data.
     */
    @POST("/api/v1/sync")
    suspend fun syncData(
            @Body request: SyncData
    ): SyncData

    /**
     * Posts an InitialDataRequest and parses the reply into InitialDataData.
     */
    @POST("/api/v1/initial-data")
    suspend fun initialData(
            @Body request: InitialDataRequest
    ): InitialDataData
}
