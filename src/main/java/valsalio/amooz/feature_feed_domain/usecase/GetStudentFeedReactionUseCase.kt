/*
 * Fetches a page of the student's feed reactions by passing every argument, nulls included,
 * unchanged to FeedRepository and returning its Response as is; being a suspend function, it has
 * to run inside a coroutine.
 */
package valsalio.amooz.feature_feed_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_feed_domain.model.FeedReactionEntity
import valsalio.amooz.feature_feed_domain.repository.FeedRepository

@Singleton
class GetStudentFeedReactionUseCase @Inject constructor(
    var repo: FeedRepository
) {
    suspend operator fun invoke(page: Int?, pageSize: Int?, activityId: Int?, type: String?, trackTag: String?): Response<FeedReactionEntity> {
        return repo.getStudentFeedReaction(page, pageSize, activityId, type, trackTag)
    }
}
