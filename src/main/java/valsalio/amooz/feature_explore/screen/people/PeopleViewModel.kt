/*
 * Backs a people screen for one tag, read from saved state as tag_id and tag_title. On creation it
 * loads the person's tag details and the first page of sources in two separate LaunchIO jobs.
 * Later pages come through getLoadMore, and updateTageList merges each page into PeopleState. The
 * screen collects state and uiAction and calls eventPeopleScreenView for analytics.
 */
package valsalio.amooz.feature_explore.screen.people

import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.extension.plusIndexedToImmutable
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_explore.mapper.toTagModel
import valsalio.amooz.feature_explore.mapper.toTagsCoursesModel
import valsalio.amooz.feature_explore.model.TagsCoursesModel
import valsalio.amooz.feature_explore.screen.exploreCourses.TagsSortType
import valsalio.amooz.feature_explore_domain.usecase.GetTagListUseCase
import valsalio.amooz.feature_explore_domain.usecase.GetTagsByIdUseCase

class PeopleViewModel@Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getTagsByIdUseCase: GetTagsByIdUseCase,
    private val getTagListUseCase: GetTagListUseCase,
    private val eventTracker: EventTracker
) : BaseViewModel() {
    private val _state = MutableStateFlow(PeopleState())
    internal val state: StateFlow<PeopleState> = _state
    /**
     * There is no replay, so an OnExit emitted before the screen starts collecting is dropped.
     */
    private val _uiAction = MutableSharedFlow<PeopleUiAction>()
    internal val uiAction = _uiAction.asSharedFlow()
    private val pageSize = 25


    /**
     * A missing or non-numeric tag_id becomes -1, and that value is still sent in both requests.
     */
    private var tagId = savedStateHandle.get<String>("tag_id")?.toIntOrNull() ?: -1
    private var tagTitle = savedStateHandle.get<String>("tag_title")

    init {
        getPeopleInfo()
        getSources()
    }
    private fun getPeopleInfo() = LaunchIO {
        // Only the tag whose id equals tagId is used. If the list lacks it, the screen is told to
        // exit. A failed response or null data leaves state untouched.
        val response = getTagListUseCase(arrayListOf(tagId), getViewModelName())
        if (response.isSuccessful()){
            (response as Response.Success).data?.let { tags ->
                tags.firstOrNull { it.id == tagId }?.let {
                    _state.update { state->
                        state.copy(
                            person = it.toTagModel()
                        )
                    }
                } ?:run {
                    _uiAction.emit(PeopleUiAction.OnExit)
                }
            }
        }
    }
    private fun getSources() = LaunchIO {
        // Once the last page has arrived, further calls are ignored.
        if (state.value.paginationState.endReached) return@LaunchIO
            _state.update { state ->
                state.copy(
                    paginationState = state.paginationState.copy(
                        isLoading = true,
                        error = false
                    )
                )
            }
            // Requests the page after the last one stored, so an untouched state with page 0
            // fetches page 1.
            val response = getTagsByIdUseCase(
                tagId = tagId,
                page = state.value.paginationState.page + 1,
                pageSize = pageSize,
                hardness = TagsSortType.ORIGINAL_ORDER.value,
                popularity = TagsSortType.POPULARITY.value,
                trackTag = getViewModelName()
            )
            if (response.isSuccessful()) {
                (response as Response.Success).data?.let { tagsCourses ->
                    updateTageList(tagsCourses.toTagsCoursesModel())
                }
            }
            if (response.isError()) {
                // This copies the pagination state by position and keeps its page and endReached.
                // Its last argument is true where the success path passes false.
                _state.update { state ->
                    state.copy(
                        paginationState = state.paginationState.copy(
                            false,
                            state.paginationState.page,
                            state.paginationState.endReached,
                            false,
                            true
                        )
                    )
                }
            }
    }

    private fun updateTageList(newData: TagsCoursesModel){
        // The first page starts a fresh list instead of appending to the current one
        val current = if (state.value.paginationState.page==0)
            TagsCoursesModel() else _state.value.sources
        val sources = current?.copy(
            pagination = newData.pagination,
            tags = current.tags
                ?.plusIndexedToImmutable(newData.tags ?: emptyList()),
            courses = current.courses
                ?.plusIndexedToImmutable(newData.courses ?: emptyList())
        )
        // Only a page-1 response may replace the person, and only when its tags contain tagId.
        // This can overwrite what getPeopleInfo set, depending on which job finishes last.
        val person = (if (newData.pagination?.page==1)
            sources?.tags?.firstOrNull { tag -> tag.id==tagId }
                ?:state.value.person
        else state.value.person)
        // The page falls back to 1 when the response has no pagination. The end is reached when
        // page equals page_count or no courses came back; for example, page 3 of 3 ends loading.
        _state.update { state ->
            state.copy(
                paginationState = state.paginationState.copy(
                    false,
                    newData.pagination?.page ?: 1,
                    newData.pagination?.page == newData.pagination?.page_count
                            || newData.courses?.isEmpty()==true,
                    false,
                    false
                ),
                sources = sources,
                person = person
            )
        }
    }

    fun getLoadMore(){
        // page > 0 means the first page has loaded, so load-more cannot race the initial request.
        if (state.value.paginationState.page>0 && !state.value.paginationState.isLoading
            && !state.value.paginationState.endReached) {
            // isLoading is set right away, before the getSources job starts, so a second scroll
            // event is rejected.
            _state.update { state ->
                state.copy(paginationState = state.paginationState.copy(isLoading = true))
            }
            getSources()
        }
    }

    fun eventPeopleScreenView(){
        eventTracker.trackScreenView(
            screenName = "tag_or_category",
            screenClass = "interface",
        )
        // An id of -1 is reported as null, and a missing title is sent as an empty name.
        eventTracker.trackExploreTagOrCategoryViewed(
            id = if (tagId==-1) null else tagId,
            type = "people",
            name = tagTitle.orEmpty(),
        )
    }
}
