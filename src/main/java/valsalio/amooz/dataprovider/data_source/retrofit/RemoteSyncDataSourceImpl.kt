/*
 * Sends sync, notification and initial-data calls to the injected SyncApi and returns its replies
 * unchanged, keeping no state beyond that api. syncData takes and returns the same SyncData type.
 * getStudentNotifications sets its own paging and passes on only the request string. Exceptions
 * from the api reach the caller.
 */
package valsalio.amooz.dataprovider.data_source.retrofit

import javax.inject.Inject

import valsalio.amooz.dataprovider.remote.SyncApi
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.SyncRemoteDataSource
import valsalio.amooz.dataprovider_api.model.InitialDataData
import valsalio.amooz.dataprovider_api.model.InitialDataRequest
import valsalio.amooz.dataprovider_api.model.StudentNotificationsData
import valsalio.amooz.dataprovider_api.model.sync.SyncData

internal class RemoteSyncDataSourceImpl @Inject constructor(
    private val api: SyncApi,
) : SyncRemoteDataSource {

    override suspend fun syncData(request: SyncData): SyncData = api.syncData(request = request)

    // Always requests the first page with 25 items.
    override suspend fun getStudentNotifications(request: String): StudentNotificationsData =
        api.getStudentNotifications(1, 25, request)

    override suspend fun postNotificationActions(
        data: Any?
    ): Any = api.postNotificationActions(data = data)

    /**
     * The argument named data is handed to the api under the name request.
     */
    override suspend fun initialData(data: InitialDataRequest): InitialDataData =
        api.initialData(request = data)
}
