/*
 * Wraps FeedRepository.deleteReaction as an injectable singleton that is called like a function;
 * it passes id and trackTag through unchanged and returns the repository's Response as is.
 */
package valsalio.amooz.feature_feed_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.ServerExceptionMessageEntity
import valsalio.amooz.feature_feed_domain.repository.FeedRepository

@Singleton
class DeleteReactionUseCase @Inject constructor(
    var repo: FeedRepository
) {
    suspend operator fun invoke(
        id: Int,
        trackTag: String?
    ): Response<ServerExceptionMessageEntity> {
        return repo.deleteReaction(id, trackTag)
    }
}
