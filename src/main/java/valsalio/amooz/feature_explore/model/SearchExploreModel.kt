/*
 * Bundles a page of explore search results with tag, course, lesson and session lists and paging
 * data.
 */
package valsalio.amooz.feature_explore.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common_domain.model.Pagination
import valsalio.amooz.feature_home.model.CourseModel
import valsalio.amooz.feature_home.model.LessonModel
import valsalio.amooz.feature_home.model.SessionModel

/**
 * Each list defaults to an empty persistent list but is still nullable, so callers must handle
 * both null and empty.
 */
data class SearchExploreModel(
    val pagination: Pagination? = null,
    val searchResult: ImmutableList<SearchExploreResultModel>? = persistentListOf(),
    val tags: ImmutableList<TagModel>? = persistentListOf(),
    val courses: ImmutableList<CourseModel>? = persistentListOf(),
    val lessons: ImmutableList<LessonModel>? = persistentListOf(),
    val sessions: ImmutableList<SessionModel>? = persistentListOf()
)
