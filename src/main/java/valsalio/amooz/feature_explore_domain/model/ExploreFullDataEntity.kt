/*
 * Bundles explores, tags and home-feature courses; each defaults to null when not given.
 */
package valsalio.amooz.feature_explore_domain.model

import valsalio.amooz.feature_home_domain.model.CourseEntity

data class ExploreFullDataEntity(
    val explores: List<ExploreEntity>? = null,
    val tags: List<TagEntity>? = null,
    val courses: List<CourseEntity>? = null,
)
