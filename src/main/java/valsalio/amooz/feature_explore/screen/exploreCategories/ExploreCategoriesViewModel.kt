/*
 * Loads a tag list for the explore categories screen and publishes the outcome as an
 * ExploreCategoriesState flow. At construction it reads tag IDs and a title from the saved
 * navigation argument, then starts a load on the IO dispatcher, and a retry reruns the same load.
 * Each load first sets Loading, then ends in Success with mapped categories or in Error with
 * categories cleared. Screen-view tracking reads the current title from that state.
 */
package valsalio.amooz.feature_explore.screen.exploreCategories

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.navigation.navType.ExploreCategoryNavType
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_explore.mapper.toTagsModel
import valsalio.amooz.feature_explore_domain.usecase.GetTagListUseCase

class ExploreCategoriesViewModel @Inject constructor(
    private var savedStateHandle: SavedStateHandle,
    private val getTagListUseCase: GetTagListUseCase,
    private val eventTracker: EventTracker
): BaseViewModel() {
    private var tagId: Int? = null
    private var tagIDs: List<Int>? = null
    private val _state = MutableStateFlow(ExploreCategoriesState())
    internal val state: StateFlow<ExploreCategoriesState> = _state

    init {
        // With no "args" entry, tagIDs and the title stay null, and the load below still runs with
        // null IDs.
        savedStateHandle.get<ExploreCategoryNavType>("args").let {
            if (it != null) {
                tagIDs = it.ids
                _state.update { state ->
                    state.copy(title = it.title)
                }
            }
        }

        getCategories()
    }

    fun onRetryClick(): Job = getCategories()

    private fun getCategories(): Job = viewModelScope.launch(Dispatchers.IO) {
        _state.update {
            it.copy(
                loadingBoxState = LoadingBoxState.Loading
            )
        }
        // A null from successfulDataOrNull selects the Error branch.
        val categories = getTagListUseCase(tagIDs, getViewModelName()).successfulDataOrNull()
        if (categories != null) {
            _state.update {
                it.copy(
                    categories = categories.toTagsModel(),
                    loadingBoxState = LoadingBoxState.Success
                )
            }
        } else {
            _state.update {
                it.copy(
                    categories = null,
                    loadingBoxState = LoadingBoxState.Error
                )
            }
        }
    }

    fun eventExploreCategoriesScreenView() {
        eventTracker.trackScreenView("tag_or_category","interface")
        // The title falls back to an empty string when navigation supplied none.
        eventTracker.trackExploreTagOrCategoryViewed(tagId,"category",state.value.title.orEmpty())
    }
}
