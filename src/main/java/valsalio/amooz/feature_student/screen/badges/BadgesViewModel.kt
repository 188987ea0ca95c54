/*
 * Loads a student's badges for the badges screen and exposes them as a state flow grouped by year.
 * On creation it reads a user id from saved state and starts loading. Each load resolves the
 * registered user, picks the id to query, and collects the badges use case, folding every emission
 * into the badges and loading status.
 */
package valsalio.amooz.feature_student.screen.badges

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_student.mapper.toStudentBadgeModel
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase
import valsalio.amooz.feature_student_domain.usecase.GetStudentBadgesUseCase

class BadgesViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getStudentBadgesUseCase: GetStudentBadgesUseCase,
    private val getRegisteredUserUseCase: GetRegisteredUserUseCase
) : BaseViewModel() {
    private val _state = MutableStateFlow(BadgesState())
    internal val state: StateFlow<BadgesState> = _state

    private var mainDataJob: Job? = null

    init {
        _state.update {
            it.copy(
                userId = savedStateHandle.get<Int>("user_id")
            )
        }
        // Loading starts as soon as the view model is created.
        retryLoadingData()
    }

    fun retryLoadingData() {
        _state.update {
            it.copy(loadingBoxState = LoadingBoxState.Loading)
        }
        getDataSafe()
    }

    private fun getDataSafe() {
        // Any earlier load is cancelled first, so a retry replaces the running collection instead
        // of racing it.
        mainDataJob?.cancelChildren()
        mainDataJob?.cancel()
        mainDataJob = viewModelScope.launch {
            getData()
        }
    }

    private suspend fun getData() {
        val registeredUser = getRegisteredUserUseCase(getViewModelName()).successfulDataOrNull()
        // With no registered user the fallback id is 0.
        val studentId = registeredUser?.id ?: 0
        // A saved id of 0 is replaced by the registered user's id; a null saved id is not, and
        // falls back to that id in the call below.
        if (state.value.userId == 0) {
            _state.update { it.copy(userId = studentId) }
        }

        getStudentBadgesUseCase(state.value.userId ?: studentId, getViewModelName())
            .collect {
                // Sorting by year descending before groupBy makes the map keys descend, e.g. years
                // 1,3,2 give keys 3,2,1. A failed emission keeps the current badges.
                val studentBadges = it.successfulDataOrNull()?.toStudentBadgeModel()
                    ?.sortedByDescending { it.year }
                    ?.groupBy { it.year }
                    ?.toImmutableMap()
                    ?: state.value.badges

                val isNetworkAvailable = isNetworkAvailable()
                // Success needs a non-empty map and network; otherwise Error, while earlier badges
                // stay shown.
                _state.update { state ->
                    state.copy(
                        loadingBoxState = if (!studentBadges.isNullOrEmpty() && isNetworkAvailable)
                            LoadingBoxState.Success
                        else LoadingBoxState.Error,
                        badges = studentBadges ?: state.badges
                    )
                }
            }
    }
}
