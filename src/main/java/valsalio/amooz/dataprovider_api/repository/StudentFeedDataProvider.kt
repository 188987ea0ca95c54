/*
 * Declares the contract for the student feed: paging feed items and their reactions, posting and
 * deleting reactions, dismissing items and getting an inbox external link. Each result is a
 * DataState<T> built for the Class<T> the caller passes.
 */
package valsalio.amooz.dataprovider_api.repository

import kotlinx.coroutines.flow.Flow

import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.policy.Policy

interface StudentFeedDataProvider {
    /**
     * activity_id and type are nullable filters on the reactions page.
     */
    suspend fun <T>getStudentFeedReaction(
        classOfT: Class<T>,
        page: Int?,
        page_size: Int?,
        activity_id: Int?,
        type: String?,
        trackTag: String
    ):DataState<T>

    suspend fun <T>deleteReaction(
        classOfT: Class<T>,
        data: Any?,
        trackTag: String
    ):DataState<T>

    suspend fun <T>postStudentFeedReaction(
        classOfT: Class<T>,
        data: Any?,
        trackTag: String
    ):DataState<T>

    /**
     * cPolicy has a default but comes before trackTag, so a caller that leaves it out must pass
     * trackTag by name.
     */
    suspend fun <T>getStudentFeed(
        classOfT: Class<T>,
        page: Int?,
        page_size: Int?,
        type: String?,
        cPolicy: Policy? = null,
        trackTag: String
    ): DataState<T>

    /**
     * This is declared suspend even though it returns a Flow, so the caller needs a coroutine just
     * to obtain the stream.
     */
    suspend fun <T>getStudentFeedFlow(
        classOfT: Class<T>,
        page: Int?,
        page_size: Int?,
        type: String?,
        cPolicy: Policy? = null,
        trackTag: String
    ): Flow<DataState<T>>

    suspend fun <T>dismissFeed(
        classOfT: Class<T>,
        data: Any?,
        trackTag: String
    ): DataState<T>

    suspend fun <T>getInboxExternalLink(
        classOfT: Class<T>,
        data: Any?,
        trackTag: String,
    ): DataState<T>
}
