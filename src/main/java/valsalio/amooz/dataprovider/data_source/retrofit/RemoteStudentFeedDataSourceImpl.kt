/*
 * Relays the student feed and its reactions to the injected StudentFeedApi, returns each reply
 * unchanged and keeps no state beyond that api. Reads take paging values and filters, and writes
 * take untyped bodies that are passed through as given. Failures from the api are not caught.
 */
package valsalio.amooz.dataprovider.data_source.retrofit

import javax.inject.Inject

import valsalio.amooz.dataprovider.remote.StudentFeedApi
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.StudentFeedRemoteDataSource

internal class RemoteStudentFeedDataSourceImpl @Inject constructor(
    private val api: StudentFeedApi,
) : StudentFeedRemoteDataSource {

    /**
     * All three values reach the api unchanged, nulls included, and no default page or size is
     * applied here.
     */
    override suspend fun getStudentFeed(
        page: Int?,
        page_size: Int?,
        type: String?,
    ): Any = api.getStudentFeed(page = page, page_size = page_size, type = type)

    override suspend fun getStudentFeedReaction(
        page: Int?,
        page_size: Int?,
        activity_id: Int?,
        type: String?,
    ): Any = api.getStudentFeedReaction(page = page, page_size = page_size, activity_id = activity_id, type = type)

    override suspend fun postStudentFeedReaction(data: Any?): Any = api.postStudentFeedReaction(data = data)

    override suspend fun dismissFeed(data: Any?): Any = api.dismissFeed(data = data)

    override suspend fun deleteReaction(data: Any?): Any = api.deleteReaction(data = data)

    override suspend fun getInboxExternalLink(data: Any?): Any = api.getInboxExternalLink(data = data)
}
