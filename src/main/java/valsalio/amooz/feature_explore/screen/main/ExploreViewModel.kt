/*
 * Backs the explore screen. checkUnLockExplore decides whether explore is unlocked and saves that
 * decision. On the first pass it also starts collecting the explore list and the current-course
 * flow. Screen data lives in one ExploreState flow that is changed through copy, while one-off
 * effects such as snackbars and navigation go out on a separate shared flow. The isFirstTime flag
 * ties these together: the first non-empty explore list triggers the first load of latest played
 * courses, and after that each current-course emission reloads them. onRetry resets the flag and
 * the loading box, then runs the check again.
 */
package valsalio.amooz.feature_explore.screen.main

import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import valsalio.amooz.common.R as CommonR
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common.model.LockExploreState
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.feature_explore.mapper.toExploreFullDataModel
import valsalio.amooz.feature_explore_domain.usecase.GetExploreListFlowUseCase
import valsalio.amooz.feature_explore_domain.usecase.GetLatestPlayedCoursesUseCase
import valsalio.amooz.feature_home.mapper.toCourseModel
import valsalio.amooz.feature_home.model.CourseModel
import valsalio.amooz.feature_home_domain.usecase.GetCurrentCourseFlowUseCase
import valsalio.amooz.feature_home_domain.usecase.GetPassedSessionsCountUseCase
import valsalio.amooz.feature_home_domain.usecase.SetCurrentCourseUseCase
import valsalio.amooz.feature_student_domain.usecase.IsDirectPurchaseSafeUseCase

class ExploreViewModel @Inject constructor(
    private val getPassedSessionsCountUseCase: GetPassedSessionsCountUseCase,
    private val getExploreListFlowUseCase: GetExploreListFlowUseCase,
    private val setCurrentCourseUseCase: SetCurrentCourseUseCase,
    private val getCurrentCourseUseCase: GetCurrentCourseFlowUseCase,
    private val setAppStateUseCase: SetAppStateUseCase,
    private val getAppStateUseCase: GetAppStateUseCase,
    private val isDirectPurchaseSafeUseCase: IsDirectPurchaseSafeUseCase,
    private val getLatestPlayedCoursesUseCase: GetLatestPlayedCoursesUseCase,
    private val eventTracker: EventTracker,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * Kept so getExploreList can cancel the earlier collection before starting a new one, which
     * leaves a single explore-list collector after a retry.
     */
    private var exploreJob: Job? = null
    private var currentCourseJob: Job? = null
    private val _state = MutableStateFlow(ExploreState())
    internal val state: StateFlow<ExploreState> = _state
    /**
     * Created with no replay, so an action emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val _uiAction = MutableSharedFlow<ExploreUiAction>()
    internal val uiAction: SharedFlow<ExploreUiAction> = _uiAction.asSharedFlow()
    /**
     * Stays true until the explore list first yields non-empty data; onRetry sets it back to true.
     */
    private var isFirstTime = true

    /**
     * The unlock state is computed, saved and published before the first-time branch, so the
     * explore list and the current-course observer start only on the first pass or after onRetry.
     */
    fun checkUnLockExplore() = LaunchIO {
        _state.update { state ->
            state.copy(
                isDirectPurchaseSafe = isDirectPurchaseSafeUseCase(getViewModelName()),
            )
        }
        showNetworkErrorSnackBar()
        val isUnLockExplore = getUnLockExploreState()
        setUnLockExploreState(isUnLockExplore)
        _state.update { state ->
            state.copy(
                isUnLockExplore = isUnLockExplore,
            )
        }
        if (isFirstTime) {
            getExploreList()
            // Cancelling before reassigning keeps one current-course collector when a retry
            // reaches this branch again.
            currentCourseJob?.cancel()
            currentCourseJob = observeCurrentCourse()
        }
    }


    private fun observeCurrentCourse() = Launch {
        // Emissions that arrive while isFirstTime is true are skipped, because the first non-empty
        // explore list loads the latest courses itself.
        getCurrentCourseUseCase(true, getViewModelName()).collect {
            if (!isFirstTime) getLatestPlayedCourses()
        }
    }

    private fun showNetworkErrorSnackBar() = Launch {
        if (!networkAvailable) {
            _uiAction.emit(
                ExploreUiAction.ShowSnackBar(
                    SnackBarData(
                        message = resourceProvider.getString(CommonR.string.loading_description_network_error),
                        icon = CommonR.drawable.ic_snackbar_error
                    )
                )
            )
        }
    }

    fun onRetry() {
        isFirstTime = true
        _state.update {
            it.copy(
                loadingBoxState = LoadingBoxState.Loading
            )
        }
        checkUnLockExplore()
    }

    private suspend fun getUnLockExploreState(): Boolean {
        val localUnLockState = getAppStateUseCase(
            LockExploreState::class.java,
            "IS_UNLOCK_EXPLORE",
            trackTag = getViewModelName(),
            defaultValue = LockExploreState()
        )
        // The stored value is used only when it is unlocked and carries requirement 0. For
        // example, a stored LockExploreState(isUnLock = true, minRequiredPassedSession = 3) is
        // recalculated.
        if (!localUnLockState.isUnLock ||
            localUnLockState.minRequiredPassedSession != 0
        ) {
            // Stored state is locked or was saved with another requirement -> calculate new state
            val passedSession = getPassedSessionsCountUseCase(getViewModelName())
            // A passed count of zero or more unlocks explore; only a negative count returns false.
            if (passedSession >= 0) return true
            return false
        }
        return localUnLockState.isUnLock
    }

    private fun setUnLockExploreState(isUnLockExplore: Boolean) =
        Launch {
            // Written with requirement 0, which matches the check in getUnLockExploreState, so a
            // later unlocked read returns the stored value without counting sessions.
            setAppStateUseCase(
                "IS_UNLOCK_EXPLORE",
                value = LockExploreState(
                    isUnLock = isUnLockExplore,
                    minRequiredPassedSession = 0
                ),
                trackTag = getViewModelName()
            )
        }

    private fun getExploreList() {
        exploreJob?.cancel()
        exploreJob = LaunchIO {
            getExploreListFlowUseCase(
                trackTag = getViewModelName()
            ).collect { exploreEntity ->
                if (exploreEntity?.explores.isNullOrEmpty()) {
                    // We assume that if it has any error we have data to show
                    _state.update {
                        // A null or empty emission leaves earlier data in place. The box shows
                        // Error only while the state still holds no explore list, for example when
                        // the very first load comes back empty.
                        it.copy(
                            loadingBoxState = if (state.value.exploreData?.explores == null)
                                LoadingBoxState.Error
                            else
                                LoadingBoxState.Success
                        )
                    }
                } else {
                    // The first non-empty emission loads the latest played courses and clears the
                    // flag; from then on, current-course emissions take over that reload.
                    if (isFirstTime)
                        getLatestPlayedCourses()
                    isFirstTime = false
                    // The not-null assertion holds because a null entity takes the branch above.
                    val exploreModel = exploreEntity!!.toExploreFullDataModel()
                    // selectedCourseId comes from the first course flagged selected, or is null
                    // when there is none.
                    _state.update {
                        it.copy(
                            exploreData = exploreModel,
                            loadingBoxState = LoadingBoxState.Success,
                            selectedCourseId = exploreModel.courses?.firstOrNull { it.selected }?.id
                        )
                    }
                }
            }
        }
    }

    /**
     * Requests pages of up to 20 until the list holds at least displayedItemsCount + 1 courses, or
     * a page comes back null or empty. For example, with displayedItemsCount 5, a first page of 20
     * already meets 20 >= 6, so only one call is made. A page of 3 followed by an empty page makes
     * two calls and keeps 3 courses.
     */
    private suspend fun getLatestPlayedCourses() {
        var offset = 0
        val limit = 20
        val courses = mutableListOf<CourseModel>()
        var result = getLatestPlayedCoursesUseCase(offset, limit, getViewModelName())
        while (true) {
            result?.let {
                courses.addAll(it.toCourseModel())
            }
            if (
                courses.size >= state.value.displayedItemsCount + 1 ||
                result.isNullOrEmpty()
            ) break
            // offset grows by one per request, whatever the page size.
            offset++
            result = getLatestPlayedCoursesUseCase(offset, limit, getViewModelName())
        }
        // Whole pages are added, so the stored list can be longer than displayedItemsCount + 1.
        _state.update {
            it.copy(
                latestSelectedCourses = courses.mapToImmutable { it }
            )
        }
    }

    /**
     * A null id returns without changing the course or navigating. Navigation is emitted only
     * after setCurrentCourseUseCase returns.
     */
    fun onSelectLatestCourses(courseId: Int?) = LaunchIO {
        val selectedCourseId = courseId ?: return@LaunchIO
        setCurrentCourseUseCase(selectedCourseId, false, getViewModelName())
        _uiAction.emit(ExploreUiAction.NavigateToHome)
    }

    /**
     * A null row name is tracked as an empty string.
     */
    fun eventExploreRowClickedOnMore(rowName: String?) {
        eventTracker.trackExploreRowClickedOnMore(rowName = rowName.orEmpty())
    }

    fun eventExploreRowSwiped(rowName: String?) {
        eventTracker.trackExploreRowSwiped(rowName = rowName.orEmpty())
    }

    /**
     * The unlock state is read fresh here, which can query the passed-sessions count, to choose
     * between the two screen names.
     */
    fun eventExploreScreenView() = LaunchIO {
        eventTracker.trackScreenView(
            if (getUnLockExploreState()) "explore" else "explore_blank",
            "top_view"
        )
    }
}
