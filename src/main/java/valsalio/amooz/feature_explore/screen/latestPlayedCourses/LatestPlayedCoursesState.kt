/*
 * Immutable UI state for the latest played courses screen.
 */
package valsalio.amooz.feature_explore.screen.latestPlayedCourses

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.feature_home.model.CourseModel

/**
 * courses stays null until a list is set, so null means not loaded yet rather than empty.
 */
data class LatestPlayedCoursesState(
    val courses: ImmutableList<CourseModel>? = null,
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
    val paginationState: PaginationState = PaginationState(),
)
