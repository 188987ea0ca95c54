/*
 * Holds one explore search response: pagination alongside nullable lists of results, tags,
 * courses, sessions and lessons.
 */
package valsalio.amooz.feature_explore_domain.model

import valsalio.amooz.common_domain.model.Pagination
import valsalio.amooz.feature_home_domain.model.CourseEntity
import valsalio.amooz.feature_home_domain.model.LessonEntity
import valsalio.amooz.feature_home_domain.model.SessionEntity

/**
 * All properties default to null, so callers must tell a null list from an empty one.
 */
data class SearchExploreEntity(
    val pagination: Pagination? = null,
    val searchResult: List<SearchExploreResultEntity>? = null,
    val tags: List<TagEntity>? = null,
    val courses: List<CourseEntity>? = null,
    val sessions: List<SessionEntity>? = null,
    val lessons: List<LessonEntity>? = null,
)
