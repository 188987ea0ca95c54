/*
 * Sends a reaction of the given type for one review item to the explore repository and returns its
 * Response unchanged. Only the track tag is converted, with getTrackTag, before the call.
 */
package valsalio.amooz.feature_explore_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_explore_domain.model.ReviewReactionEntity
import valsalio.amooz.feature_explore_domain.repository.ExploreRepository

@Singleton
class PostReactionToReviewUseCase @Inject constructor(
    private val repo: ExploreRepository
) {
    /**
     * The nullable item id and reaction type are forwarded here without any checks.
     */
    suspend operator fun invoke(rateItemId: Int?, reactionType: String?, trackTag: String?): Response<ReviewReactionEntity> {
        return repo.postReactionToReview(rateItemId, reactionType, getTrackTag(trackTag))
    }
}
