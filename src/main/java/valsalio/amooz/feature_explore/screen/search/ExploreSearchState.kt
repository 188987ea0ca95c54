/*
 * Immutable state of the explore search screen: the typed text, an optional message, pagination,
 * current and recent search results, and the loading box.
 */
package valsalio.amooz.feature_explore.screen.search

import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.feature_explore.model.SearchExploreModel

/**
 * Both result models are nullable but default to non-null; the item content classes dereference
 * them with !!.
 */
data class ExploreSearchState(
    val enteredText: String = "",
    val message: String? = null,
    val needToGetUserInfoOnDestroy: Boolean = false,
    val currentUserId: Int? = null,
    val paginationState: PaginationState = PaginationState(),
    val searchExploreData: SearchExploreModel? = SearchExploreModel(),
    val recentSearchData: SearchExploreModel? = SearchExploreModel(),

    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading
)
