/*
 * Wraps FeedRepository.dismissFeed as an injectable singleton that is called like a function; the
 * nullable ids list and trackTag pass through unchanged, and the repository's Response is returned
 * directly.
 */
package valsalio.amooz.feature_feed_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.ServerExceptionMessageEntity
import valsalio.amooz.feature_feed_domain.repository.FeedRepository

@Singleton
class DismissFeedUseCase @Inject constructor(
    var repo: FeedRepository
) {
    suspend operator fun invoke(
        ids: List<Int>?,
        trackTag: String?
    ): Response<ServerExceptionMessageEntity> {
        return repo.dismissFeed(ids, trackTag)
    }
}
