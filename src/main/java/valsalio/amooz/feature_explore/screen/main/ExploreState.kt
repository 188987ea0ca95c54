/*
 * Immutable snapshot of the explore screen's UI state; the defaults describe a first render that
 * is still loading, with no data, no selected course and six displayed items.
 */
package valsalio.amooz.feature_explore.screen.main

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_explore.model.ExploreFullDataModel
import valsalio.amooz.feature_home.model.CourseModel

data class ExploreState(
    val exploreData: ExploreFullDataModel? = null,
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
    val selectedCourseId: Int? = null,
    val isUnLockExplore: Boolean = false,
    val isDirectPurchaseSafe: Boolean = true,
    val latestSelectedCourses: ImmutableList<CourseModel>? = null,
    val displayedItemsCount: Int = 6
)
