/*
 * Loads paginated courses and tags for one tag, whose id, title and type come from saved
 * navigation arguments, and exposes them as one state flow. Every load goes through getTag, which
 * requests the next page with the current sort and merges a successful result through
 * updateTageList. Refresh and sort changes cancel the running job and reset pagination before
 * loading again.
 */
package valsalio.amooz.feature_explore.screen.exploreCourses

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.extension.plusIndexedToImmutable
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_explore.mapper.toTagsCoursesModel
import valsalio.amooz.feature_explore.model.TagsCoursesModel
import valsalio.amooz.feature_explore_domain.usecase.GetTagsByIdUseCase

@HiltViewModel
class ExploreCoursesViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getTagsByIdUseCase: GetTagsByIdUseCase,
    private val eventTracker: EventTracker
) : BaseViewModel() {

    private val _state = MutableStateFlow(ExploreCoursesState())
    internal val state: StateFlow<ExploreCoursesState> = _state
    private val pageSize = 25
    private var tagJob: Job? = null
    /**
     * A missing or non-numeric tag_id gives null, which is still passed to the use case.
     */
    private var tagId = savedStateHandle.get<String>("tag_id")?.toIntOrNull()
    private var tagTitle = savedStateHandle.get<String>("tag_title")
    private var tagType = savedStateHandle.get<String>("tag_type")

    init {
        getTag()
    }

    fun getLoadMore() {
        // The page stays 0 until the first page succeeds, so scrolling cannot start a second
        // request before the initial one finishes.
        if (_state.value.paginationState.page > 0 && !_state.value.paginationState.isLoading) {
            getTag()
        }
    }

    fun onRefresh() {
        viewModelScope.launch {
            // Cancelling the in-flight load keeps its response from being merged after the reset.
            tagJob?.cancel()
            // Setting page to 0 makes updateTageList start from a fresh model instead of
            // appending.
            _state.update { it.copy(paginationState = it.paginationState.copy(isRefreshing = true, page = 0, endReached = false, error = false)) }
            getTag()
        }
    }

    fun onSortClick(sortType: TagsSortType) {
        viewModelScope.launch {
            tagJob?.cancel()
            // Unlike refresh, this replaces the whole pagination state and shows the loading box.
            _state.update { it.copy(paginationState = PaginationState(), loadingBoxState = LoadingBoxState.Loading, sortType = sortType) }
            getTag()
        }
    }

    private fun getTag(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // Once the last page is reached, no further request is made.
            if (_state.value.paginationState.endReached) return@launch
            _state.update { it.copy(paginationState = it.paginationState.copy(isLoading = true)) }
            val sortType = _state.value.sortType
            // Requests page + 1: after the response for page 3 is stored, the next call asks for
            // page 4.
            val response = getTagsByIdUseCase(
                tagId = tagId,
                page = _state.value.paginationState.page+1,
                pageSize = pageSize,
                // difficulty sorts send their order here, popularity sort goes separately
                hardness = when (sortType) {
                    TagsSortType.HARDEST , TagsSortType.EASIEST -> sortType.value
                    else -> null
                },
                popularity =  when (sortType) {
                    TagsSortType.POPULARITY -> sortType.value
                    else -> null
                },
                trackTag = getViewModelName()
            )
            // Drops the response if refresh or a sort change cancelled this job while it waited.
            ensureActive()
            if (response.isSuccessful()) {
                val data = (response as Response.Success).data
                if (data != null) {
                    updateTageList(data.toTagsCoursesModel())
                }
            }
            if (response.isError()) {
                _state.update { it.copy(paginationState = it.paginationState.copy(isRefreshing = false, isLoading = false, error = true), loadingBoxState = LoadingBoxState.Error) }
            }
        }.also { tagJob = it }
    }

    private fun updateTageList(newData: TagsCoursesModel) {
        // When page is 0, the existing tags and courses are discarded rather than extended.
        val currentData = if (_state.value.paginationState.page == 0) TagsCoursesModel() else _state.value.tagsCourses
        val data = currentData?.copy(
            pagination = newData.pagination,
            tags = currentData.tags?.plusIndexedToImmutable(newData.tags.orEmpty()),
            courses = currentData.courses?.plusIndexedToImmutable(newData.courses.orEmpty())
        )
        // For example, page 2 with page_count 2 sets endReached, and an empty courses list also
        // ends paging. A missing pagination stores page 1.
        _state.update {
            it.copy(
                paginationState = it.paginationState.copy(
                    isRefreshing = false,
                    page = newData.pagination?.page ?: 1,
                    // last page reached or the server returned an empty page
                    endReached = newData.pagination?.page == newData.pagination?.page_count || newData.courses?.isEmpty() == true,
                    isLoading = false,
                    error = false
                ),
                tagsCourses = data,
                loadingBoxState = LoadingBoxState.Success,
                tagModel = data?.tags?.find { it.id == tagId }
            )
        }
    }

    /**
     * Reports a screen view and the viewed tag. An absent title or type is sent as an empty
     * string.
     */
    fun eventExploreCoursesScreenView() {
        eventTracker.trackScreenView("tag_or_category", "interface")
        eventTracker.trackExploreTagOrCategoryViewed(
            id = tagId,
            type = tagType.orEmpty(),
            name = tagTitle.orEmpty()
        )
    }

}
