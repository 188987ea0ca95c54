/*
 * Backs an explore search screen. Typed text is sent page by page to SearchExploreUseCase, the
 * results are merged into ExploreSearchState and exposed through state, and one-off navigation
 * requests go out through uiAction. onSearch starts a new query and getLoadMore fetches the pages
 * after it; both go through getData, which cancels the request held in searchJob before starting
 * another. Results land in updateSearchList, which uses paginationState.page to decide whether to
 * start over or append. Recent searches are stored as an array under the "RECENT_SEARCH_LIST"
 * app-state key, and the screen's copy is loaded on creation and after each selection.
 */
package valsalio.amooz.feature_explore.screen.search

import javax.inject.Inject

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update

import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.extension.addAllDistinctByImmutable
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common.extension.plusIndexedToImmutable
import valsalio.amooz.common.navigation.navType.PreviewNavType
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.feature_explore.mapper.toSearchExploreModel
import valsalio.amooz.feature_explore.model.SearchExploreModel
import valsalio.amooz.feature_explore.model.SearchExploreResultModel
import valsalio.amooz.feature_explore_domain.usecase.GetRecentSearchListUseCase
import valsalio.amooz.feature_explore_domain.usecase.SearchExploreUseCase

@HiltViewModel
class ExploreSearchViewModel @Inject constructor(
    private val searchExploreUseCase: SearchExploreUseCase,
    private val getRecentSearchListUseCase: GetRecentSearchListUseCase,
    private val setAppStateUseCase: SetAppStateUseCase,
    private val getAppStateUseCase: GetAppStateUseCase,
    private val eventTracker: EventTracker,
) : BaseViewModel() {
    /**
     * Holds only the job launched by getData, so a new page or query request, or clearing the
     * text, cancels the one still running.
     */
    private var searchJob: Job? = null

    private val _state = MutableStateFlow(ExploreSearchState())
    internal val state: StateFlow<ExploreSearchState> = _state
    /**
     * Created with no replay, so a navigation action emitted while nothing collects is dropped
     * rather than kept for a later collector.
     */
    private val _uiAction = MutableSharedFlow<ExploreSearchUiAction>()
    internal val uiAction: SharedFlow<ExploreSearchUiAction> = _uiAction.asSharedFlow()

    /**
     * Number of items requested per page in every search call.
     */
    private val pageSize = 25


    init {
        getRecentSearchList()
    }

    /**
     * Fetches more only once a result has set page above zero, so load-more events before any
     * result do nothing; the first page of a query is started by onSearch.
     */
    fun getLoadMore() {
        if (state.value.paginationState.page > 0) {
            getData()
        }
    }

    private fun getData() {
        // Cancelling first keeps at most one search request in flight, so an earlier query typed
        // moments before is abandoned.
        searchJob?.cancel()
        searchJob = LaunchIO {
            // Checked inside the coroutine, so after the last page further load-more calls end
            // here without touching state or calling the use case.
            if (state.value.paginationState.endReached) return@LaunchIO
            _state.update {
                it.copy(
                    paginationState = state.value.paginationState.copy(
                        isLoading = true,
                        error = false
                    )
                )
            }
            // Asks for the page after the last loaded one: once page 2 has arrived, this requests
            // page 3 with 25 items for the current enteredText.
            when (val result = searchExploreUseCase.invoke(
                state.value.enteredText,
                state.value.paginationState.page + 1,
                pageSize,
                getViewModelName()
            )) {
                is Response.Success -> {
                    // With null data nothing is updated, so the isLoading set above stays true;
                    // the same holds for the else branch below.
                    result.data?.run {
                        updateSearchList(this.toSearchExploreModel())
                    }
                }

                is Response.Error -> {
                    // A failure keeps the page number and the loaded items, so a later getLoadMore
                    // asks for the same page again.
                    _state.update {
                        it.copy(
                            paginationState = state.value.paginationState.copy(
                                isRefreshing = false,
                                isLoading = false,
                                error = true
                            )
                        )
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Does work only when the text actually changed; repeating the same text reassigns it and
     * leaves results and pagination untouched.
     */
    fun onSearch(text: String) = LaunchIO {
        if (state.value.enteredText != text) {
            _state.value = _state.value.copy(enteredText = text)
            if (text.isNotEmpty()) {
                eventSearchExplore(text)
                // A fresh PaginationState drops the previous query's page and endReached, so
                // getData's end check cannot block the new query.
                _state.update {
                    it.copy(paginationState = PaginationState(isLoading = true))
                }
                getData()
            } else {
                // Empty text stops the running request and resets both pagination and results to
                // their empty defaults.
                searchJob?.cancel()
                _state.update {
                    it.copy(
                        paginationState = PaginationState(),
                        searchExploreData = SearchExploreModel()
                    )
                }
            }
        } else {
            _state.value = _state.value.copy(enteredText = text)
        }
    }

    private fun updateSearchList(newData: SearchExploreModel) {
        // Page 0 means nothing has been merged for this query yet, so merging starts from an empty
        // model; otherwise the new page is appended to what is shown. searchResult entries whose
        // id is already present are skipped, and a list that is null in the base model stays null
        // because of the safe calls.
        val updatedList = (if (state.value.paginationState.page == 0) {
            SearchExploreModel()
        } else {
            _state.value.searchExploreData
        })?.let { searchExploreModel ->
            searchExploreModel.copy(
                pagination = newData.pagination,
                searchResult = searchExploreModel.searchResult?.addAllDistinctByImmutable(newData.searchResult ?: emptyList()) { it.id },
                tags = searchExploreModel.tags?.plusIndexedToImmutable(newData.tags ?: emptyList()),
                courses = searchExploreModel.courses?.plusIndexedToImmutable(newData.courses ?: emptyList()),
                lessons = searchExploreModel.lessons?.plusIndexedToImmutable(newData.lessons ?: emptyList()),
                sessions = searchExploreModel.sessions?.plusIndexedToImmutable(newData.sessions ?: emptyList())
            )
        }

        // With page_count 4, a response for page 4 ends paging, and so does an empty searchResult.
        // When pagination is missing, page falls back to 1 and both sides of the comparison are
        // null, so paging also ends.
        _state.update { state ->
            state.copy(
                paginationState = state.paginationState.copy(
                    isRefreshing = false,
                    isLoading = false,
                    page = newData.pagination?.page ?: 1,
                    endReached = newData.pagination?.page == newData.pagination?.page_count || newData.searchResult?.isEmpty() ==
                            true,
                    error = false
                ),
                searchExploreData = updatedList,
            )
        }
    }

    /**
     * Emits at most one navigation: navType wins, tagId is used only when navType is null, and
     * with neither nothing is emitted. The recent list is updated in every case.
     */
    fun addToRecentSearchList(
        selectedSearchExploreResult: SearchExploreResultModel,
        navType: PreviewNavType? = null,
        tagId: Int? = null,
        tagTitle: String? = null,
        tagType: String? = null,
    ) = LaunchIO {
        navType?.let {
            _uiAction.emit(
                ExploreSearchUiAction.NavigateToPreview(
                    it
                )
            )
        } ?: tagId?.let {
            _uiAction.emit(
                ExploreSearchUiAction.NavigateToExploreCourses(
                    it,
                    tagTitle,
                    tagType
                )
            )
        }
        val newItem = selectedSearchExploreResult.copy(
            selectionTime = System.currentTimeMillis()
        )
        // When nothing is stored, the default already holds newItem; the removal below drops it
        // and the add puts it back, so it is not listed twice.
        val currentList =
            getAppStateUseCase(
                Array<SearchExploreResultModel>::class.java,
                "RECENT_SEARCH_LIST",
                trackTag = getViewModelName(),
                defaultValue = arrayOf(newItem)
            ).toMutableSet()
        // Matching by id rather than by equality also removes an older entry whose selectionTime
        // differs, so picking an item again replaces it with the new timestamp.
        currentList.removeIf { it.id == selectedSearchExploreResult.id }
        currentList.add(newItem)
        setAppStateUseCase(
            "RECENT_SEARCH_LIST",
            value = currentList.toTypedArray(),
            trackTag = getViewModelName()
        )
        // Reloads recentSearchData through the use case after saving.
        getRecentSearchList()
    }

    /**
     * Removes the entry from the stored array by id and then flags it in recentSearchData; unlike
     * a selection, it does not reload the list.
     */
    fun deleteFromRecentSearchList(selectedId: Int) = LaunchIO {
        val currentList =
            getAppStateUseCase(
                Array<SearchExploreResultModel>::class.java,
                "RECENT_SEARCH_LIST",
                trackTag = getViewModelName(),
                defaultValue = arrayOf(SearchExploreResultModel())
            ).toMutableSet()
        currentList.removeIf { it.id == selectedId }
        setAppStateUseCase(
            "RECENT_SEARCH_LIST",
            value = currentList.toTypedArray(),
            trackTag = getViewModelName()
        )
        // The shown list keeps the entry and only flags it
        _state.update {
            it.copy(
                recentSearchData = it.recentSearchData?.let {
                    it.copy(
                        searchResult = it.searchResult?.mapToImmutable {
                            if (it.id == selectedId) {
                                it.copy(isDeleted = true)
                            } else {
                                it
                            }
                        }
                    )
                }
            )
        }
    }

    /**
     * Replaces recentSearchData with the mapped list and marks the loading box as successful; runs
     * at creation and after every selection.
     */
    private fun getRecentSearchList() = LaunchIO {
        val entity = getRecentSearchListUseCase(getViewModelName())
        _state.update {
            it.copy(
                recentSearchData = entity.toSearchExploreModel(),
                loadingBoxState = LoadingBoxState.Success
            )
        }
    }

    /**
     * Called only from onSearch, for non-empty text that differs from the previous entry.
     */
    private fun eventSearchExplore(query: String) {
        eventTracker.trackSearchExplore(query)
    }


}
