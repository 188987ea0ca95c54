/*
 * Holds the CEFR level screen's state and loads the courses tagged for the selected level. The
 * initial level comes from the saved-state value under "cefr_level_value", defaulting to 0f, and
 * the first load starts in init. Every load runs through getTag and is tracked in loadJob, so a
 * newer load cancels the older one. A new load starts when a different level is selected, or when
 * the network returns while no courses are loaded.
 */
package valsalio.amooz.feature_student.screen.cefrLevel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_explore_domain.model.TagsCoursesEntity
import valsalio.amooz.feature_explore_domain.usecase.GetTagsByIdUseCase
import valsalio.amooz.feature_student.model.CefrLevelModel

class CefrLevelViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getTagsByIdUseCase: GetTagsByIdUseCase
) : BaseViewModel() {
    private val _state = MutableStateFlow(CefrLevelState())
    internal val state: StateFlow<CefrLevelState> = _state
    private val pageSize = 25

    /**
     * Stays true until the first getTag call gets past its request, so the connectivity observer
     * doesn't start a duplicate load while the initial one is pending.
     */
    private var isFirstTime = true

    private var loadJob: Job? = null

    init {
        val cefrLevelValue = savedStateHandle.get<Float?>(
            "cefr_level_value"
        ) ?: 0f
        _state.update {
            val model = CefrLevelModel.from(cefrLevelValue)
            it.copy(
                currentLevel = model.currentLevel,
                myLevelName = model.currentLevel.name,
            )
        }
        // Retry loading when the connection comes back and nothing was loaded yet
        observeNetworkConnectivity { network ->
            if (network.isAvailable && !isFirstTime && state.value.courses == null) {
                loadJob?.cancel()
                loadJob = getTag()
            }
        }
        loadJob = getTag()
    }

    private fun getTag() = viewModelScope.launch(Dispatchers.IO) {
        _state.update { it.copy(loadingBoxState = LoadingBoxState.Loading, courses = null) }
        val res = getTagsByIdUseCase(state.value.currentLevel.getTagId(), 1, pageSize, trackTag = getViewModelName())
        // Throws if this job was cancelled by a newer load, so a stale result can't overwrite the
        // state for the newly selected level.
        ensureActive()
        isFirstTime = false
        if (res.isSuccessful) {
            (res as Response.Success<TagsCoursesEntity>).data?.let { tag ->
                _state.update { it.copy(loadingBoxState = LoadingBoxState.Success, courses = tag.courses) }
            }
        }
        if (res.isError) {
            _state.update { it.copy(loadingBoxState = LoadingBoxState.Error) }
        }
    }

    fun onSelectLevel(selectedLevel: CefrLevelModel) {
        // Reselecting the current level is ignored, which keeps the loaded list and skips a
        // needless request.
        if (state.value.currentLevel == selectedLevel) return
        loadJob?.cancel()
        _state.update { it.copy(currentLevel = selectedLevel) }
        loadJob = getTag()
    }
}
