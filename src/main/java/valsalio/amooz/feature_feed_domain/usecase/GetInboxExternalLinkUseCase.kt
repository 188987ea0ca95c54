/*
 * Fetches an inbox item's external link by delegating to FeedRepository. The nullable id, type and
 * track tag are forwarded unchanged, and the repository's Response is returned as is.
 */
package valsalio.amooz.feature_feed_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_feed_domain.model.InboxExternalLinkEntity
import valsalio.amooz.feature_feed_domain.repository.FeedRepository

@Singleton
class GetInboxExternalLinkUseCase @Inject constructor(
    var repo: FeedRepository
) {
    suspend operator fun invoke(id: Int?, type: String?, trackTag: String?): Response<InboxExternalLinkEntity> =
        repo.getInboxExternalLink(id, type, trackTag)
}
