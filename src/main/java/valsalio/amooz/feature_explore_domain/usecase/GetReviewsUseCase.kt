/*
 * Loads a page of reviews from the repository and rewrites their creation times into relative
 * wording via UtilProvider before handing them on. Control passes through also: the repository
 * response is normally returned as is, and only a successful response with data leaves early with
 * a new Success holding the rewritten copy.
 */
package valsalio.amooz.feature_explore_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_explore_domain.model.ReviewsEntity
import valsalio.amooz.feature_explore_domain.repository.ExploreRepository

@Singleton
class GetReviewsUseCase @Inject constructor(
    private var repo: ExploreRepository,
    private val utilProvider: UtilProvider
) {
    /**
     * Fills createdAt with the time difference in words on the student's own rating, on every other rating, and on each
     * of their replies. A failed response, or one with null data, is returned unchanged.
     */
    suspend operator fun invoke(
        page: Int?,
        page_size: Int?,
        typeId: Int?,
        type: String?,
        onlyDb: Boolean = false,
        trackTag: String?
    ): Response<ReviewsEntity> =
        repo.getReviews(page, page_size, typeId, type, onlyDb, trackTag = getTrackTag(trackTag)).also {
            // The cast relies on isSuccessful meaning the response is a Response.Success; every
            // time conversion also passes a track tag taken from getTrackTag on this response,
            // since it here is the response, not a rating.
            if (it.isSuccessful) {
                (it as Response.Success).data?.let { reviews ->
                    val currentRating = reviews.currentStudentRating?.let { rating ->
                        rating.copy(
                            createdAt = utilProvider.getTimeDifferenceInWords(
                                rating.createdAt,
                                it.getTrackTag(trackTag)
                            ),
                            replies = rating.replies?.map { reply ->
                                reply.copy(
                                    createdAt = utilProvider.getTimeDifferenceInWords(
                                        reply.createdAt,
                                        it.getTrackTag(trackTag)
                                    )
                                )
                            }
                        )
                    }
                    // A null ratings list or null replies list stays null rather than becoming
                    // empty.
                    val ratings = reviews.ratings?.map { rating ->
                        rating.copy(
                            createdAt = utilProvider.getTimeDifferenceInWords(
                                rating.createdAt,
                                it.getTrackTag(trackTag)
                            ),
                            replies = rating.replies?.map { reply ->
                                reply.copy(
                                    createdAt = utilProvider.getTimeDifferenceInWords(
                                        reply.createdAt,
                                        it.getTrackTag(trackTag)
                                    )
                                )
                            }
                        )
                    }
                    // copy keeps every other field of the loaded reviews; only these two are
                    // replaced.
                    val updatedReviews = reviews.copy(
                        currentStudentRating = currentRating,
                        ratings = ratings
                    )
                    // Non-local return out of invoke, so the caller gets this new Success instead
                    // of the response that also would yield.
                    return Response.Success(updatedReviews)
                }
            }
        }
}
