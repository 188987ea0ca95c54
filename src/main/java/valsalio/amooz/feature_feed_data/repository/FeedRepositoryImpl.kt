/*
 * Turns student-feed calls on the injected StudentFeedDataProvider into domain Response values.
 * Each method passes the provider a DTO class token, the paging or body fields, and a track tag
 * normalized by getTrackTag. It then maps a successful DataState's data to an entity, or converts
 * its exception into the failure Response. The flow variant hands that mapping to the onSuccess
 * extension, which converts each emission as it is collected. The class keeps no state of its own
 * besides the provider.
 */
package valsalio.amooz.feature_feed_data.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_data.mapper.toServerExceptionMessageEntity
import valsalio.amooz.common_data.model.ServerExceptionMessageDto
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.ServerExceptionMessageEntity
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.policy.CASH
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.repository.StudentFeedDataProvider
import valsalio.amooz.feature_feed_data.mapper.toFeedReactionEntity
import valsalio.amooz.feature_feed_data.mapper.toInboxExternalLinkEntity
import valsalio.amooz.feature_feed_data.mapper.toStudentFeedEntity
import valsalio.amooz.feature_feed_data.model.FeedReactionDto
import valsalio.amooz.feature_feed_data.model.InboxExternalLinkDto
import valsalio.amooz.feature_feed_data.model.NotificationBodyDto
import valsalio.amooz.feature_feed_data.model.StudentFeedDto
import valsalio.amooz.feature_feed_domain.model.FeedReactionEntity
import valsalio.amooz.feature_feed_domain.model.InboxExternalLinkEntity
import valsalio.amooz.feature_feed_domain.model.StudentFeedEntity
import valsalio.amooz.feature_feed_domain.repository.FeedRepository

/**
 * Every method is a single provider call followed by the same success-or-exception branch, so the
 * calls do not depend on each other and can run in any order.
 */
internal class FeedRepositoryImpl @Inject constructor(
    private val studentFeedData: StudentFeedDataProvider,
) : FeedRepository {
    /**
     * One-shot fetch of a feed page; paging and type arguments are passed through unchanged, so
     * nulls reach the provider as nulls.
     */
    override suspend fun getStudentFeed(
        page: Int?,
        pageSize: Int?,
        type: String?,
        onlyCash: Boolean,
        trackTag: String,
    ): Response<StudentFeedEntity> {
        // When onlyCash is true the CASH policy is requested; when it is false, null is passed and
        // the choice of policy is left to the provider.
        return studentFeedData.getStudentFeed(
            StudentFeedDto::class.java,
            page = page,
            page_size = pageSize,
            type = type,
            cPolicy = if (onlyCash) CASH else null,
            trackTag = getTrackTag(trackTag),
        ).run {
            // Only the successful branch reads data, and only the failing branch reads exception.
            if (isSuccessful()) {
                Response.Success(data.toStudentFeedEntity())
            } else {
                exception.toResponseModelException()
            }
        }
    }

    /**
     * Unlike getStudentFeed, onlyCash here selects the DB policy rather than CASH. No mapping
     * happens in this method: each emitted DataState is converted only when the returned flow is
     * collected.
     */
    override suspend fun getStudentFeedFlow(
        page: Int?,
        pageSize: Int?,
        type: String?,
        onlyCash: Boolean,
        trackTag: String,
    ): Flow<Response<StudentFeedEntity>> {
        return studentFeedData.getStudentFeedFlow(
            StudentFeedDto::class.java,
            page = page,
            page_size = pageSize,
            type = type,
            cPolicy = if (onlyCash) DB else null,
            trackTag = getTrackTag(trackTag),
        ).onSuccess()
    }

    /**
     * Fetches reactions for one activity, with activityId sent as activity_id next to the paging
     * fields.
     */
    override suspend fun getStudentFeedReaction(
        page: Int?,
        pageSize: Int?,
        activityId: Int?,
        type: String?,
        trackTag: String?,
    ): Response<FeedReactionEntity> {
        return studentFeedData.getStudentFeedReaction(
            FeedReactionDto::class.java,
            page = page,
            page_size = pageSize,
            activity_id = activityId,
            type = type,
            trackTag = getTrackTag(trackTag)
        ).run {
            if (isSuccessful()) {
                Response.Success(data.toFeedReactionEntity())
            } else {
                exception.toResponseModelException()
            }
        }
    }

    /**
     * The reaction is sent in a NotificationBodyDto whose feedId and reactionEmoji are set; the
     * reply is read as an array of server messages.
     */
    override suspend fun postStudentFeedReaction(
        feedId: Int,
        reactionEmoji: String?,
        trackTag: String?,
    ): Response<ServerExceptionMessageEntity> {
        return studentFeedData.postStudentFeedReaction(
            Array<ServerExceptionMessageDto>::class.java,
            data = NotificationBodyDto(
                feedId = feedId,
                reactionEmoji = reactionEmoji
            ),
            trackTag = getTrackTag(trackTag)
        ).run {
            if (isSuccessful()) {
                // Only the first message is kept, so an empty array gives Success(null); the cast
                // makes that value match the declared return type.
                Response.Success(data.firstOrNull()?.toServerExceptionMessageEntity()) as Response<ServerExceptionMessageEntity>
            } else {
                exception.toResponseModelException()
            }
        }
    }

    /**
     * The ids travel in the ids field of the body, and a null list stays null in the request.
     */
    override suspend fun dismissFeed(
        ids: List<Int>?,
        trackTag: String?
    ): Response<ServerExceptionMessageEntity> {
        return studentFeedData.dismissFeed(
            Array<ServerExceptionMessageDto>::class.java,
            data = NotificationBodyDto(
                ids = ids?.filterNotNull()
            ),
            trackTag = getTrackTag(trackTag)
        ).run {
            if (isSuccessful()) {
                // The success reply is handled as in postStudentFeedReaction: first message or
                // null.
                Response.Success(data.firstOrNull()?.toServerExceptionMessageEntity()) as Response<ServerExceptionMessageEntity>
            } else {
                exception.toResponseModelException()
            }
        }
    }

    override suspend fun deleteReaction(
        id: Int,
        trackTag: String?
    ): Response<ServerExceptionMessageEntity> {
        // The reaction id is sent in the body's feedId field, the same field
        // postStudentFeedReaction uses for the feed id.
        return studentFeedData.deleteReaction(
            Array<ServerExceptionMessageDto>::class.java,
            data = NotificationBodyDto(
                feedId = id
            ),
            trackTag = getTrackTag(trackTag)
        ).run {
            if (isSuccessful()) {
                Response.Success(data.firstOrNull()?.toServerExceptionMessageEntity()) as Response<ServerExceptionMessageEntity>
            } else {
                exception.toResponseModelException()
            }
        }
    }

    override suspend fun getInboxExternalLink(
        id: Int?,
        type: String?,
        trackTag: String?
    ): Response<InboxExternalLinkEntity> {
        // The id and type go in the request body rather than as separate arguments, and the reply
        // is a single InboxExternalLinkDto.
        return studentFeedData.getInboxExternalLink(
            InboxExternalLinkDto::class.java,
            data = NotificationBodyDto(
                id = id,
                type = type
            ),
            trackTag = getTrackTag(trackTag)
        ).run {
            if (isSuccessful()) {
                Response.Success(data.toInboxExternalLinkEntity())
            } else {
                exception.toResponseModelException()
            }
        }
    }
}
