/*
 * Posts a student's review through the explore repository and, on success, rewrites the returned
 * rating's timestamps for display. The rating's createdAt and each reply's createdAt are replaced
 * with the text from UtilProvider.getTimeDifferenceInWords. Formatting can only happen after the
 * repository call returns, and a failed response is returned untouched.
 */
package valsalio.amooz.feature_explore_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_explore_domain.model.CurrentStudentRatingEntity
import valsalio.amooz.feature_explore_domain.model.ReviewRequestBodyEntity
import valsalio.amooz.feature_explore_domain.repository.ExploreRepository

@Singleton
class PostReviewUseCase @Inject constructor(
    private val repo:ExploreRepository,
    private val utilProvider: UtilProvider
){
    suspend operator fun invoke(data: ReviewRequestBodyEntity?,trackTag: String?): Response<CurrentStudentRatingEntity> {
        val result = repo.postReview(data,getTrackTag(trackTag))
        if (result.isSuccessful()) {
            // This cast assumes that isSuccessful() is true only for a Response.Success instance.
            val entity = (result as Response.Success<CurrentStudentRatingEntity>).data
            // Without data the response is passed on unchanged
            if (entity != null) {
                val timeDifferenceInWords = utilProvider.getTimeDifferenceInWords(entity.createdAt,result.getTrackTag(trackTag))
                // A new Success wraps a copied entity, so the entity returned by the repository is
                // not modified.
                return Response.Success(
                    entity.copy(
                        createdAt = timeDifferenceInWords,
                        replies = entity.replies?.map {
                            // A null replies list stays null. Each reply keeps all of its fields
                            // except createdAt.
                            it.copy(
                                createdAt = utilProvider.getTimeDifferenceInWords(
                                    it.createdAt,
                                    result.getTrackTag(trackTag)
                                )
                            )
                        }
                    )
                )
            }
        }
        return result
    }
}
