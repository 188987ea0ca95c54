/*
 * Builds the recent-searches view: it reads the stored list of past search selections from app
 * state, keeps the newest twenty with an id, splits their ids by type, and then fetches the
 * matching courses, sessions, tags and lessons in four sequential calls. Each fetch result is
 * copied into one SearchExploreEntity that is rebuilt with copy after every successful lookup, so
 * the returned value holds the trimmed history plus whichever lists loaded.
 */
package valsalio.amooz.feature_explore_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.SearchExploreTypeEntity
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.feature_explore_domain.model.SearchExploreEntity
import valsalio.amooz.feature_explore_domain.model.SearchExploreResultEntity
import valsalio.amooz.feature_home_domain.usecase.GetCourseListByIdsUseCase
import valsalio.amooz.feature_home_domain.usecase.GetLessonListByIdsUseCase
import valsalio.amooz.feature_home_domain.usecase.GetSessionListByIdsUseCase

@Singleton
class GetRecentSearchListUseCase @Inject constructor(
    private val getAppStateUseCase: GetAppStateUseCase,
    private val getCourseListByIdsUseCase: GetCourseListByIdsUseCase,
    private val getSessionListByIdsUseCase: GetSessionListByIdsUseCase,
    private val getLessonListByIdsUseCase: GetLessonListByIdsUseCase,
    private val getTagListUseCase: GetTagListUseCase,
) {
    /**
     * The same trackTag is passed through getTrackTag for the state read and for each of the four
     * lookups.
     */
    suspend operator fun invoke(trackTag: String?): SearchExploreEntity {
        val recentSearches = getAppStateUseCase(
            Array<SearchExploreResultEntity>::class.java,
            key = "RECENT_SEARCH_LIST",
            trackTag = getTrackTag(trackTag),
            defaultValue = arrayOf(SearchExploreResultEntity())
        )

        // One id list per searchable type; NONE has no list.
        val courseIds = mutableListOf<Int>()
        val sessionIds = mutableListOf<Int>()
        val tagIds = mutableListOf<Int>()
        val lessonIds = mutableListOf<Int>()

        // Keep only the 20 most recently selected entries
        var recentSearchListEntity = SearchExploreEntity(searchResult = recentSearches.filter { it.id != null }.sortedByDescending { it.selectionTime }.take(20))
        // Entries keep their sorted order in searchResult, but ids are gathered here only to drive
        // the lookups below; NONE entries stay in the history without any fetched data.
        recentSearchListEntity.searchResult?.forEach {
            if (it.id != null)
                when (it.type) {
                    SearchExploreTypeEntity.COURSE -> courseIds.add(it.id)
                    SearchExploreTypeEntity.SESSION -> sessionIds.add(it.id)
                    SearchExploreTypeEntity.TAG -> tagIds.add(it.id)
                    SearchExploreTypeEntity.LESSON -> lessonIds.add(it.id)
                    SearchExploreTypeEntity.NONE -> {}
                }
        }

        // distinct drops repeats, so a course selected twice is requested once; a failed response
        // or null data leaves courses as it was in the entity built above, and the next lookups
        // still run.
        getCourseListByIdsUseCase(courseIds.distinct(), getTrackTag(trackTag), false).also {
            if (it.isSuccessful)
                (it as Response.Success).data?.let { data ->
                    recentSearchListEntity = recentSearchListEntity.copy(courses = data)
                }
        }
        getSessionListByIdsUseCase(sessionIds.distinct(), getTrackTag(trackTag)).also {
            if (it.isSuccessful)
                (it as Response.Success).data?.let { data ->
                    recentSearchListEntity = recentSearchListEntity.copy(sessions = data)
                }
        }
        getTagListUseCase(tagIds.distinct(), getTrackTag(trackTag)).also {
            if (it.isSuccessful)
                (it as Response.Success).data?.let { data ->
                    recentSearchListEntity = recentSearchListEntity.copy(tags = data)
                }
        }
        getLessonListByIdsUseCase(lessonIds.distinct(), getTrackTag(trackTag)).also {
            if (it.isSuccessful)
                (it as Response.Success).data?.let { data ->
                    recentSearchListEntity = recentSearchListEntity.copy(lessons = data)
                }
        }
        return recentSearchListEntity
    }
}
