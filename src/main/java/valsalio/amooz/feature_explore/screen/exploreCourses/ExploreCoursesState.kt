/*
 * Holds the immutable state of the explore-courses screen: pagination progress, the loading box
 * status, the loaded tag and its courses, and the chosen sort type along with the sort options
 * offered.
 */
package valsalio.amooz.feature_explore.screen.exploreCourses

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.feature_explore.model.TagModel
import valsalio.amooz.feature_explore.model.TagsCoursesModel

/**
 * Defaults describe the screen before data arrives: Loading, no tag or courses, and ORIGINAL_ORDER
 * selected from four sortValues.
 */
data class ExploreCoursesState(
    val paginationState: PaginationState = PaginationState(),
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
    val tagsCourses: TagsCoursesModel? = null,
    val tagModel: TagModel? = null,
    val sortType: TagsSortType = TagsSortType.ORIGINAL_ORDER,
    val sortValues: ImmutableList<TagsSortType> = persistentListOf(
        TagsSortType.ORIGINAL_ORDER,
        TagsSortType.HARDEST,
        TagsSortType.EASIEST,
        TagsSortType.POPULARITY
    )
)
