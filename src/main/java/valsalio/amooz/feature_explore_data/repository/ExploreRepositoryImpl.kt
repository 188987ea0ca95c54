/*
 * Adapts the explore data provider into domain-level Response values for explore lists, tags, tag
 * courses, search, reviews and review reactions. Each method hands the provider a DTO class token
 * and a track tag passed through getTrackTag. On a successful DataState it maps the DTOs to
 * entities inside Response.Success; otherwise it casts the state to DataState.Error and converts
 * its exception with toResponseModelException. The only shared state is the injected provider, so
 * methods need no call order. Only the flow method catches thrown exceptions; the suspend methods
 * let them reach the caller.
 */
package valsalio.amooz.feature_explore_data.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.policy.CASH
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.policy.OR
import valsalio.amooz.dataprovider_api.repository.ExploreDataProvider
import valsalio.amooz.feature_explore_data.mapper.toExploresEntity
import valsalio.amooz.feature_explore_data.mapper.toReviewReactionEntity
import valsalio.amooz.feature_explore_data.mapper.toReviewRequestBodyDto
import valsalio.amooz.feature_explore_data.mapper.toReviewsEntity
import valsalio.amooz.feature_explore_data.mapper.toCurrentStudentRatingEntity
import valsalio.amooz.feature_explore_data.mapper.toSearchExploreEntity
import valsalio.amooz.feature_explore_data.mapper.toTagEntity
import valsalio.amooz.feature_explore_data.mapper.toTagsCoursesEntity
import valsalio.amooz.feature_explore_data.model.CurrentStudentRatingDto
import valsalio.amooz.feature_explore_data.model.ExploreDto
import valsalio.amooz.feature_explore_data.model.ReviewReactionBodyDto
import valsalio.amooz.feature_explore_data.model.ReviewReactionDto
import valsalio.amooz.feature_explore_data.model.ReviewsDto
import valsalio.amooz.feature_explore_data.model.SearchExploreDto
import valsalio.amooz.feature_explore_data.model.TagDto
import valsalio.amooz.feature_explore_data.model.TagsCoursesDto
import valsalio.amooz.feature_explore_domain.model.CurrentStudentRatingEntity
import valsalio.amooz.feature_explore_domain.model.ExploreEntity
import valsalio.amooz.feature_explore_domain.model.ReviewReactionEntity
import valsalio.amooz.feature_explore_domain.model.ReviewRequestBodyEntity
import valsalio.amooz.feature_explore_domain.model.ReviewsEntity
import valsalio.amooz.feature_explore_domain.model.SearchExploreEntity
import valsalio.amooz.feature_explore_domain.model.TagEntity
import valsalio.amooz.feature_explore_domain.model.TagsCoursesEntity
import valsalio.amooz.feature_explore_domain.repository.ExploreRepository

/**
 * Built by dependency injection through the annotated constructor, with the provider as its sole
 * dependency.
 */
class ExploreRepositoryImpl @Inject constructor(
    private val exploreData: ExploreDataProvider,
) : ExploreRepository {


    override fun getExploreListFlow(
        ids: List<Int>?,
        trackTag: String,
    ): Flow<Response<List<ExploreEntity>>> {
        // Maps every emitted DataState the same way the suspend methods do. The trailing catch
        // covers the provider flow and this map, and emits one Response.Error whose text is the
        // exception message. A null message becomes the string "null" through toString.
        return exploreData.getExploreListFlow(
                ids = ids,
                classOfT = Array<ExploreDto>::class.java,
                trackTag = this.getTrackTag(trackTag),
            )
            .map { state ->
                if (state.isSuccessful()) {
                    // The provider returns an array because classOfT is Array<ExploreDto>, so it
                    // is turned into a list before the list-level mapper converts all items at
                    // once.
                    val data = state.data.toList().toExploresEntity()
                    Response.Success(data)
                } else {
                    (state as DataState.Error).exception.toResponseModelException()
                }
            }
            .catch { exception ->
                emit(Response.Error(exception.message.toString()))
            }
    }

    /**
     * One-shot version of the flow method with the same mapping. It has no catch, so an exception
     * thrown by the provider propagates to the suspending caller.
     */
    override suspend fun getExploreList(
        ids: List<Int>?,
        trackTag: String,
    ): Response<List<ExploreEntity>> {
        return exploreData.getExploreList(
            ids = ids,
            classOfT = Array<ExploreDto>::class.java,
            trackTag = this.getTrackTag(trackTag),
        ).let { state ->
            if (state.isSuccessful()) {
                val data = state.data.toList().toExploresEntity()
                Response.Success(data)
            } else {
                (state as DataState.Error).exception.toResponseModelException()
            }
        }
    }

    override suspend fun getTagsList(
        ids: List<Int>?,
        onlyDb: Boolean,
        trackTag: String,
    ): Response<List<TagEntity>> {
        // The policy depends on onlyDb: true gives the DB policy alone, and false gives DB
        // combined with API through the infix OR.
        return exploreData.getTagsList(
            ids = ids,
            classOfT = Array<TagDto>::class.java,
            trackTag = this.getTrackTag(trackTag),
            dPolicy = if (onlyDb) DB else DB OR API
        ).let { state ->
            if (state.isSuccessful()) {
                // Unlike the explore list, each TagDto is converted on its own. Calling map on the
                // array yields a List, so no toList call is needed.
                val data = state.data.map {
                    it.toTagEntity()
                }
                Response.Success(data)
            } else {
                (state as DataState.Error).exception.toResponseModelException()
            }
        }
    }


    override suspend fun getTagsById(
        tagId: Int?,
        page: Int,
        pageSize: Int,
        hardness: String?,
        popularity: String?,
        levelIndicator: String?,
        query: String?,
        trackTag: String,
    ): Response<TagsCoursesEntity> {
        // Every filter is nullable and is forwarded unchanged, so a null tagId or query reaches
        // the provider as null. Note the provider's parameter is spelled page_size.
        return exploreData.getTag(
            classOfT = TagsCoursesDto::class.java,
            page = page,
            page_size = pageSize,
            tagId = tagId,
            hardness = hardness,
            popularity = popularity,
            levelIndicator = levelIndicator,
            query = query,
            trackTag = this.getTrackTag(trackTag),
        ).let { state ->
            if (state.isSuccessful()) {
                // The whole page object is mapped at once by toTagsCoursesEntity rather than item
                // by item.
                val data = state.data.toTagsCoursesEntity()
                Response.Success(data)
            } else {
                (state as DataState.Error).exception.toResponseModelException()
            }
        }

    }

    override suspend fun searchExplore(
        query: String?,
        page: Int,
        pageSize: Int,
        trackTag: String,
    ): Response<SearchExploreEntity> {
        // The nullable query and the paging values go straight to the provider; no defaults are
        // applied here.
        return exploreData.searchExplore(
            query = query,
            page = page,
            page_size = pageSize,
            classOfT = SearchExploreDto::class.java,
            trackTag = this.getTrackTag(trackTag)
        ).let { state ->
            if (state.isSuccessful()) {
                val data = state.data.toSearchExploreEntity()
                Response.Success(data)
            } else {
                (state as DataState.Error).exception.toResponseModelException()
            }
        }
    }

    override suspend fun getReviews(
        page: Int?,
        pageSize: Int?,
        typeId: Int?,
        type: String?,
        onlyDb: Boolean,
        trackTag: String,
    ): Response<ReviewsEntity> {

        // Page, size and type fields are all nullable and passed through as given. With onlyDb
        // true, the CASH cache policy is sent; otherwise cPolicy is null and the provider's own
        // handling applies.
        return exploreData.getReviews(
            classOfT = ReviewsDto::class.java,
            page= page,
            page_size= pageSize,
            typeId= typeId,
            type= type,
            trackTag= this.getTrackTag(trackTag),
            cPolicy= if (onlyDb) CASH else null
        ).let { state ->
            if (state.isSuccessful()) {
                Response.Success(state.data.toReviewsEntity())
            } else {
                (state as DataState.Error).exception.toResponseModelException()
            }
        }
    }

    override suspend fun postReview(
        data: ReviewRequestBodyEntity?,
        trackTag: String,
    ): Response<CurrentStudentRatingEntity> {

        // The request body is nullable, so toReviewRequestBodyDto is called on a possibly null
        // receiver before the body is sent.
        return exploreData.postReview(
            classOfT = CurrentStudentRatingDto::class.java,
            data = data.toReviewRequestBodyDto(),
            trackTag = this.getTrackTag(trackTag),
        ).let { state ->
            if (state.isSuccessful()){
                // On success the returned CurrentStudentRatingDto becomes the entity. The caller
                // therefore gets the student's rating as the server reports it after the post.
                Response.Success(state.data.toCurrentStudentRatingEntity())
            }else{
                (state as DataState.Error).exception.toResponseModelException()
            }
        }
    }

    override suspend fun postReactionToReview(
        rateItemId: Int?,
        reactionType: String?,
        trackTag: String,
    ): Response<ReviewReactionEntity> {

        // The request body is built here from the two nullable arguments, so null values for
        // rateItemId or reactionType reach the provider unchecked.
        return exploreData.postReactionToReview(
            classOfT = ReviewReactionDto::class.java,
            data = ReviewReactionBodyDto(rateItemId, reactionType),
            trackTag = this.getTrackTag(trackTag)
        ).let { state ->
            if (state.isSuccessful()){
                Response.Success(state.data.toReviewReactionEntity())
            }else{
                (state as DataState.Error).exception.toResponseModelException()
            }
        }
    }

}
