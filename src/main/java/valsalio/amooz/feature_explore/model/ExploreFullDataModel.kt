/*
 * Bundles explores, tags and courses as immutable lists; each defaults to null when a caller
 * leaves it out.
 */
package valsalio.amooz.feature_explore.model

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.feature_home.model.CourseModel

data class ExploreFullDataModel(
    val explores: ImmutableList<ExploreModel>? = null,
    val tags: ImmutableList<TagModel>? = null,
    val courses: ImmutableList<CourseModel>? = null
)
