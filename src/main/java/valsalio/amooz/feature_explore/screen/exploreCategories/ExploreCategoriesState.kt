/*
 * UI state for the categories screen, starting in Loading with null categories and title until the
 * view model fills them.
 */
package valsalio.amooz.feature_explore.screen.exploreCategories

import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_explore.model.TagModel

data class ExploreCategoriesState(
    val categories: List<TagModel>? = null,
    val title: String? = null,
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
)
