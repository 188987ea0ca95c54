/*
 * Declares network calls that exchange SyncData, fetch initial data, load student notifications
 * for a String request and post notification actions.
 */
package valsalio.amooz.dataprovider_api.data_sourse.retrofit

import valsalio.amooz.dataprovider_api.model.InitialDataData
import valsalio.amooz.dataprovider_api.model.InitialDataRequest
import valsalio.amooz.dataprovider_api.model.StudentNotificationsData
import valsalio.amooz.dataprovider_api.model.sync.SyncData

interface SyncRemoteDataSource {
    /**
     * Sends a SyncData and receives a SyncData in return.
     */
    suspend fun syncData(request: SyncData): SyncData
    suspend fun initialData(data: InitialDataRequest): InitialDataData
    suspend fun getStudentNotifications(request: String): StudentNotificationsData
    suspend fun postNotificationActions(data: Any?): Any
}
