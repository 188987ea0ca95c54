/*
 * Lets the user pick font size and font type for one of two stored settings records, chosen by a
 * navigation flag: the Leitner setting under "LEITNER_SETTING" or the lesson player setting under
 * "LESSON_PLAYER_SETTING". On creation it reads both flags from the saved state and loads the
 * matching record into the state flow through GetAppStateUseCase. Edits change only the in-memory
 * record, in its en or fa field as the selected tab decides. saveSetting writes the record back on
 * a tab change and on back press, and back press then emits OnExit.
 */
package valsalio.amooz.feature_settings.screen.fontSizeAndType

import androidx.lifecycle.SavedStateHandle

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update

import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.mapper.toLeitnerSettingEntity
import valsalio.amooz.common.mapper.toLeitnerSettingModel
import valsalio.amooz.common.model.FontSizeTypeModel
import valsalio.amooz.common.model.FontTypeModel
import valsalio.amooz.common.model.media.MediacastSettingModel
import valsalio.amooz.common_domain.model.leitner.LeitnerSettingEntity
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase

class FontSizeAndTypeViewModel @Inject constructor(
    private val setAppStateUseCase: SetAppStateUseCase,
    private val getAppStateUseCase: GetAppStateUseCase,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Starts from FontSizeAndTypeState defaults; init replaces the two flags before either load is
     * started.
     */
    private val _state = MutableStateFlow(FontSizeAndTypeState())
    internal val state: StateFlow<FontSizeAndTypeState> = _state
    private val _uiAction = MutableSharedFlow<FontSizeAndTypeUiAction>()
    val uiAction = _uiAction.asSharedFlow()

    init {
        // Navigation arguments arrive as strings
        _state.update { state ->
            state.copy(
                isEnglishText = savedStateHandle.get<String>("is_english_text")?.toBooleanStrictOrNull() ?: false,
                isFromLeitner = savedStateHandle.get<String>("is_from_leitner")?.toBooleanStrictOrNull()
                    ?: true
            )
        }

        // Read after the update above, so it follows the navigation flag. A missing
        // "is_from_leitner" argument, or any value other than exactly "true" or "false", falls
        // back to the Leitner path.
        if (state.value.isFromLeitner) {
            getLeitnerSetting()
        } else {
            getLessonPlayerSetting()
        }
    }

    /**
     * Saves at once, so edits made under the previous tab are stored as soon as the tab changes.
     */
    fun onTabSelected(isEnglishText: Boolean) = Launch {
        _state.update { state -> state.copy(isEnglishText = isEnglishText) }
        saveSetting()
    }

    private fun getLeitnerSetting() = Launch {
        // With nothing stored under the key, the default LeitnerSettingEntity comes back; the
        // entity is then mapped to the model kept in state.
        val setting = getAppStateUseCase(
            LeitnerSettingEntity::class.java,
            "LEITNER_SETTING",
            defaultValue = LeitnerSettingEntity(),
            trackTag = getViewModelName()
        )

        _state.update { state ->
            state.copy(
                leitnerSetting = setting.toLeitnerSettingModel()
            )
        }
    }

    private fun getLessonPlayerSetting() = Launch {
        // The model type is read and later written as is, with no mapper, unlike the Leitner path.
        val setting = getAppStateUseCase(
            MediacastSettingModel::class.java,
            "LESSON_PLAYER_SETTING",
            defaultValue = MediacastSettingModel(),
            trackTag = getViewModelName()
        )

        _state.update { state ->
            state.copy(
                mediacastSettingModel = setting
            )
        }
    }

    fun onUpdateFontType(fontType: FontTypeModel) = LaunchIO {
        // isFromLeitner picks the record and isEnglishText picks the field. For example, false and
        // true sets mediacastSettingModel.enFontType.
        if (state.value.isFromLeitner) {
            _state.update { state ->
                state.copy(
                    leitnerSetting = when (this@FontSizeAndTypeViewModel.state.value.isEnglishText) {
                        true -> (state.leitnerSetting.copy(enFontType = fontType))
                        false -> (state.leitnerSetting.copy(faFontType = fontType))
                    }
                )
            }
        } else {
            _state.update { state ->
                state.copy(
                    mediacastSettingModel = when (this@FontSizeAndTypeViewModel.state.value.isEnglishText) {
                        true -> (state.mediacastSettingModel.copy(enFontType = fontType))
                        false -> (state.mediacastSettingModel.copy(faFontType = fontType))
                    }
                )
            }
        }
    }

    /**
     * Unlike onUpdateFontType, this runs directly on the caller's thread without Launch. Neither
     * method saves; changes reach storage only on the next tab change or back press.
     */
    fun onUpdateFontSize(type: FontSizeTypeModel) {
        if (state.value.isFromLeitner) {
            _state.update { state ->
                state.copy(
                    leitnerSetting = when (this.state.value.isEnglishText) {
                        true -> (state.leitnerSetting.copy(enFontSize = type))
                        false -> (state.leitnerSetting.copy(faFontSize = type))
                    }
                )
            }
        } else {
            _state.update { state ->
                state.copy(
                    mediacastSettingModel = when (this.state.value.isEnglishText) {
                        true -> (state.mediacastSettingModel.copy(enFontSize = type))
                        false -> (state.mediacastSettingModel.copy(faFontSize = type))
                    }
                )
            }
        }
    }

    /**
     * Saves before emitting OnExit so the edits made on this screen are written for whichever
     * record is active.
     */
    fun onBackPress() = LaunchIO {
        saveSetting()
        _uiAction.emit(FontSizeAndTypeUiAction.OnExit)
    }

    private fun saveSetting() = LaunchIO {
        if (state.value.isFromLeitner) {
            // The Leitner model is mapped back to an entity, the same type getLeitnerSetting reads
            // under this key.
            setAppStateUseCase(
                key = "LEITNER_SETTING",
                value = state.value.leitnerSetting.toLeitnerSettingEntity(),
                trackTag = getViewModelName()
            )
        } else {
            setAppStateUseCase(
                key = "LESSON_PLAYER_SETTING",
                value = state.value.mediacastSettingModel,
                trackTag = getViewModelName()
            )
        }
    }
}
