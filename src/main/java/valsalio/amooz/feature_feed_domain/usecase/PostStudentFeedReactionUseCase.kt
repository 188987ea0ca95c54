/*
 * Posts a reaction to the feed item with the given id by forwarding feedId, the optional emoji and
 * trackTag unchanged to FeedRepository, returning the repository's Response as is; call it from a
 * coroutine.
 */
package valsalio.amooz.feature_feed_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.ServerExceptionMessageEntity
import valsalio.amooz.feature_feed_domain.repository.FeedRepository

@Singleton
class PostStudentFeedReactionUseCase @Inject constructor(
    var repo: FeedRepository
) {
    suspend operator fun invoke(feedId: Int, reactionEmoji: String?, trackTag: String?): Response<ServerExceptionMessageEntity> {
        return repo.postStudentFeedReaction(feedId, reactionEmoji, trackTag)
    }
}
