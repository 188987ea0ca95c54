/*
 * Declares the feed contract that DismissFeedUseCase and DeleteReactionUseCase delegate to; each
 * call takes a trackTag and wraps its result in Response.
 */
package valsalio.amooz.feature_feed_domain.repository

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.ServerExceptionMessageEntity
import valsalio.amooz.feature_feed_domain.model.FeedReactionEntity
import valsalio.amooz.feature_feed_domain.model.InboxExternalLinkEntity
import valsalio.amooz.feature_feed_domain.model.StudentFeedEntity

interface FeedRepository {

    /**
     * The onlyCash flag defaults to false; page, page_size and type may be null, but trackTag here
     * must be non-null.
     */
    suspend fun getStudentFeed(
        page: Int?,
        page_size: Int?,
        type: String?,
        onlyCash: Boolean = false,
        trackTag: String
    ): Response<StudentFeedEntity>

    /**
     * Takes the same parameters as getStudentFeed, but results arrive as a Flow, so a collector
     * can receive several Response values over time.
     */
    suspend fun getStudentFeedFlow(
        page: Int?,
        page_size: Int?,
        type: String?,
        onlyCash: Boolean = false,
        trackTag: String
    ): Flow<Response<StudentFeedEntity>>

    /**
     * Takes a nullable ids list, and the reply carries a ServerExceptionMessageEntity rather than
     * feed data.
     */
    suspend fun dismissFeed(
        ids: List<Int>?,
        trackTag: String?
    ): Response<ServerExceptionMessageEntity>

    suspend fun getStudentFeedReaction(
        page: Int?,
        page_size: Int?,
        activity_id: Int?,
        type: String?,
        trackTag: String?
    ): Response<FeedReactionEntity>

    suspend fun postStudentFeedReaction(
        feedId: Int,
        reactionEmoji: String?,
        trackTag: String?
    ): Response<ServerExceptionMessageEntity>

    suspend fun deleteReaction(id: Int, trackTag: String?): Response<ServerExceptionMessageEntity>

    suspend fun getInboxExternalLink(id: Int?, type: String?, trackTag: String?): Response<InboxExternalLinkEntity>
}
