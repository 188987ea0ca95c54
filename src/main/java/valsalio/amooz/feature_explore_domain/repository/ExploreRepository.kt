/*
 * Declares the explore data contract: every method needs a trackTag and wraps its result in
 * Response, and all but getExploreListFlow suspend and return one value.
 */
package valsalio.amooz.feature_explore_domain.repository

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_explore_domain.model.CurrentStudentRatingEntity
import valsalio.amooz.feature_explore_domain.model.ExploreEntity
import valsalio.amooz.feature_explore_domain.model.ReviewReactionEntity
import valsalio.amooz.feature_explore_domain.model.ReviewRequestBodyEntity
import valsalio.amooz.feature_explore_domain.model.ReviewsEntity
import valsalio.amooz.feature_explore_domain.model.SearchExploreEntity
import valsalio.amooz.feature_explore_domain.model.TagEntity
import valsalio.amooz.feature_explore_domain.model.TagsCoursesEntity

interface ExploreRepository {
    /**
     * ids defaults to null and may be omitted; trackTag has no default.
     */
    suspend fun getExploreList(
        ids: List<Int>? = null,
        trackTag: String,
    ): Response<List<ExploreEntity>>

    /**
     * Takes the same parameters as getExploreList, but returns a Flow that can emit several
     * Responses instead of suspending for one.
     */
    fun getExploreListFlow(
        ids: List<Int>? = null,
        trackTag: String,
    ): Flow<Response<List<ExploreEntity>>>

    /**
     * Paging arguments are nullable here, unlike in getTagsById, and onlyDb defaults to false.
     */
    suspend fun getReviews(
        page: Int?,
        pageSize: Int?,
        typeId: Int?,
        type: String?,
        onlyDb: Boolean = false,
        trackTag: String,
    ): Response<ReviewsEntity>

    /**
     * Only tagId, page, pageSize and trackTag lack defaults; the four filter strings may be
     * omitted.
     */
    suspend fun getTagsById(
        tagId: Int?,
        page: Int,
        pageSize: Int,
        hardness: String? = null,
        popularity: String? = null,
        levelIndicator: String? = null,
        query: String? = null,
        trackTag: String,
    ): Response<TagsCoursesEntity>

    suspend fun getTagsList(
        ids: List<Int>? = null,
        onlyDb: Boolean,
        trackTag: String,
    ): Response<List<TagEntity>>

    suspend fun searchExplore(
        query: String?,
        page: Int,
        pageSize: Int,
        trackTag: String,
    ): Response<SearchExploreEntity>

    suspend fun postReview(
        data: ReviewRequestBodyEntity?,
        trackTag: String,
    ): Response<CurrentStudentRatingEntity>

    /**
     * Both the item id and the reaction type are nullable.
     */
    suspend fun postReactionToReview(
        rateItemId: Int?,
        reactionType: String?,
        trackTag: String,
    ): Response<ReviewReactionEntity>
}
