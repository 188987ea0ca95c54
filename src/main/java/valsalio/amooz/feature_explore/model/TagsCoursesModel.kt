/*
 * Groups the tags and courses returned together with optional pagination for the explore feature.
 */
package valsalio.amooz.feature_explore.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common_domain.model.Pagination
import valsalio.amooz.feature_home.model.CourseModel

/**
 * Both lists default to empty persistent lists but are still nullable, so readers must handle null
 * as well as empty.
 */
data class TagsCoursesModel(
	val pagination: Pagination? = null,
	val tags: ImmutableList<TagModel>? = persistentListOf(),
	val courses: ImmutableList<CourseModel>? = persistentListOf()
)
