/*
 * Pairs a list of tags with a list of courses under optional pagination; every property is
 * nullable and defaults to null.
 */
package valsalio.amooz.feature_explore_domain.model

import valsalio.amooz.common_domain.model.Pagination
import valsalio.amooz.feature_home_domain.model.CourseEntity

data class TagsCoursesEntity(
    val pagination: Pagination? = null,
    val tags: List<TagEntity>? = null,
    val courses: List<CourseEntity>? = null,
)
