/*
 * Loads the recently played courses page by page into a state flow and sends one-shot navigation
 * events on a shared flow. The first load starts on construction. getLoadMore fetches the next
 * page only after a page has loaded and while no load is running. onRefresh resets the page to
 * zero, so the next result replaces the list instead of extending it. Each fetch runs on the IO
 * dispatcher. A non-empty page is appended and advances the page counter, and an empty page marks
 * the end.
 */
package valsalio.amooz.feature_explore.screen.latestPlayedCourses

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.extension.plusIndexedToImmutable
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_explore_domain.usecase.GetLatestPlayedCoursesUseCase
import valsalio.amooz.feature_home.mapper.toCourseModel
import valsalio.amooz.feature_home.model.CourseModel
import valsalio.amooz.feature_home_domain.usecase.SetCurrentCourseUseCase

class LatestPlayedCoursesViewModel @Inject constructor(
    private val setCurrentCourseUseCase: SetCurrentCourseUseCase,
    private val getLatestPlayedCoursesUseCase: GetLatestPlayedCoursesUseCase,
) : BaseViewModel() {

    private val _state = MutableStateFlow(LatestPlayedCoursesState())
    internal val state: StateFlow<LatestPlayedCoursesState> = _state

    private val _uiAction = MutableSharedFlow<LatestPlayedCoursesUiAction>()
    internal val uiAction: SharedFlow<LatestPlayedCoursesUiAction> = _uiAction.asSharedFlow()

    /**
     * Sent with every request, but the end of the list is detected only by an empty page, not by a
     * page shorter than this size.
     */
    private val pageSize = 20

    init {
        getLatestPlayedCourses()
    }

    fun getLoadMore() {
        val pagination = state.value.paginationState
        // A page above zero means at least one load has succeeded, so the initial load and
        // refreshes never go through this path.
        if (
            pagination.page > 0 &&
            !pagination.isLoading
        ) {
            getLatestPlayedCourses()
        }
    }

    fun onRefresh() {
        viewModelScope.launch {
            // Clearing endReached stops the fetch from returning early, and page 0 makes
            // updateList start from an empty list.
            _state.update {
                it.copy(
                    paginationState = state.value.paginationState.copy(
                        isLoading = true,
                        page = 0,
                        endReached = false,
                        error = false,
                    )
                )
            }
            getLatestPlayedCourses()
        }
    }

    private fun getLatestPlayedCourses() = viewModelScope.launch(Dispatchers.IO) {
        if (state.value.paginationState.endReached) {
            return@launch
        }
        _state.update {
            it.copy(
                paginationState = state.value.paginationState.copy(
                    isLoading = true,
                    error = false
                )
            )
        }
        // The page index equals the number of successful loads so far; for example, after two
        // pages it asks for page 2.
        val data = getLatestPlayedCoursesUseCase(
            page = state.value.paginationState.page,
            pageSize = pageSize,
            trackTag = getViewModelName()
        )
        // Only null counts as failure; an empty list is a success that sets endReached.
        if (data != null) {
            updateList(data.toCourseModel())
        } else {
            _state.update {
                // The error box shows when the list is null or empty. A non-empty list keeps
                // Success, and the failure is reported through isFailed.
                it.copy(
                    loadingBoxState = state.value.courses?.let { courses ->
                        if (courses.isEmpty()) {
                            LoadingBoxState.Error
                        } else {
                            LoadingBoxState.Success
                        }
                    } ?: run {
                        LoadingBoxState.Error
                    },
                    paginationState = state.value.paginationState.copy(
                        isLoading = false,
                        error = true
                    )
                )
            }
        }
    }

    /**
     * Appends a loaded page and advances the counter.
     */
    private fun updateList(newData: List<CourseModel>) {
        // The page is read before the update, so with page 2, 40 courses and 20 new ones, the
        // result is 60 courses at page 3.
        val pageBefore = state.value.paginationState.page
        val currentList: List<CourseModel>? = if (pageBefore == 0) {
            emptyList()
        } else {
            _state.value.courses
        }

        // If courses is still null past page 0, the list stays null.
        val newList = currentList?.plusIndexedToImmutable(newData)
        _state.update {
            it.copy(
                courses = newList,
                loadingBoxState = LoadingBoxState.Success,
                paginationState = state.value.paginationState.copy(
                    isLoading = false,
                    page = pageBefore.plus(1),
                    endReached = newData.isEmpty(),
                    error = false
                )
            )
        }
    }

    fun onSelectCourses(courseId: Int?) = LaunchIO {
        // A null id does nothing, and no navigation is emitted.
        courseId ?: return@LaunchIO
        setCurrentCourseUseCase(courseId, false, getViewModelName())
        // Emitted only after the course has been stored as current, so home opens with the new
        // selection.
        _uiAction.emit(LatestPlayedCoursesUiAction.NavigateToHome)
    }
}
