/*
 * Turns each emission of the repository's explore flow into one ExploreFullDataEntity that joins
 * the explores with the courses and tags they reference. For each successful emission it collects
 * course ids and featured-tag ids from every list of every explore, then fetches courses and tags
 * one after the other inside the map. A failed or null explore response yields a default entity.
 */
package valsalio.amooz.feature_explore_domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_explore_domain.model.ExploreFullDataEntity
import valsalio.amooz.feature_explore_domain.repository.ExploreRepository
import valsalio.amooz.feature_home_domain.usecase.GetCourseListByIdsUseCase
import javax.inject.Inject

class GetExploreListFlowUseCase @Inject constructor(
    private val exploreRepository: ExploreRepository,
    private val getTagListUseCase: GetTagListUseCase,
    private val getCourseListByIdsUseCase: GetCourseListByIdsUseCase,
) {
    suspend operator fun invoke(
        ids:List<Int>? = null,
        trackTag:String
    ): Flow<ExploreFullDataEntity>{
        return exploreRepository.getExploreListFlow(ids, getTrackTag(trackTag)).map { response ->
            var result = ExploreFullDataEntity()
            if (!response.isSuccessful()){
                return@map result
            }
            val data = (response as Response.Success).data ?: return@map result
            // Ids can repeat across lists and are deduplicated before lookup, so ids [3, 5, 3]
            // request only courses 3 and 5.
            val courseIds = data.flatMap { it.lists.orEmpty() }.flatMap { it.courses.orEmpty() }
            val tagIds =  data.flatMap { it.lists.orEmpty() }.flatMap { it.featuredTags.orEmpty() }
            result = result.copy(explores = data)
            getCourseListByIdsUseCase(
                ids = courseIds.distinct(),
                trackTag = response.getTrackTag(trackTag),
                false
            ).let { response->
                if (response.isSuccessful()){
                    // A failed course lookup, or null data, keeps the explores-only result and
                    // still fetches tags.
                    val courseList = (response as Response.Success).data ?: return@let
                    result = result.copy(courses = courseList)
                }
            }
            getTagListUseCase(
                ids = tagIds.distinct(),
                trackTag = response.getTrackTag(trackTag)
            ).let { response->
                if (response.isSuccessful()){
                    val tagList = (response as Response.Success).data ?: return@let
                    result = result.copy(tags = tagList)
                }
            }
            result
        }
    }
}
