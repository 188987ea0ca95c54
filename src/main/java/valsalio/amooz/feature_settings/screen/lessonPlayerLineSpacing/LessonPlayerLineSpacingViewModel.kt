/*
 * Lets the user pick the lesson player's line spacing and saves the choice on exit. On creation it
 * loads the stored settings under the LESSON_PLAYER_SETTING key into the state flow. Each
 * selection then replaces only the lineSpacing field, in memory only. When back is pressed, the
 * current model is written under the same key, and an OnExit event is emitted so the UI can leave
 * the screen.
 */
package valsalio.amooz.feature_settings.screen.lessonPlayerLineSpacing

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.model.media.LineSpacingType
import valsalio.amooz.common.model.media.MediacastSettingModel
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase

@HiltViewModel
class LessonPlayerLineSpacingViewModel @Inject constructor(
    private val setAppStateUseCase: SetAppStateUseCase,
    private val getAppStateUseCase: GetAppStateUseCase,
) : BaseViewModel() {
    private val _state = MutableStateFlow(LessonPlayerLineSpacingState())
    internal val state: StateFlow<LessonPlayerLineSpacingState> = _state
    private val _uiAction = MutableSharedFlow<LessonPlayerLineSpacingUiAction>()
    val uiAction = _uiAction.asSharedFlow()

    init {
        getData()
    }

    private fun getData() = LaunchIO {
        val model = getAppStateUseCase<MediacastSettingModel>(
            MediacastSettingModel::class.java,
            key = "LESSON_PLAYER_SETTING",
            defaultValue = MediacastSettingModel(),
            trackTag = getViewModelName(),
        )
        _state.update { it.copy(mediacastSettingModel = model) }
    }

    /**
     * The index follows the order of LineSpacingType.entries and must lie within it, or
     * entries[index] throws.
     */
    fun onSelectedLineSpacing(index: Int) =  LaunchIO {
        _state.update {
            it.copy(mediacastSettingModel = it.mediacastSettingModel.copy(lineSpacing = LineSpacingType.entries[index]))
        }
    }
    fun onBackPress() = LaunchIO {
        // Saving comes before OnExit, so the write is issued before the screen is told to close.
        setAppStateUseCase(key = "LESSON_PLAYER_SETTING", value = state.value.mediacastSettingModel, trackTag = getViewModelName())
        _uiAction.emit(LessonPlayerLineSpacingUiAction.OnExit)
    }
}
