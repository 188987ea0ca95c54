/*
 * Keeps the Leitner setting screen in sync with the app-state value stored under the key
 * "LEITNER_SETTING". A collector started in init maps each emitted entity to a model and records
 * it as the latest. It then rebuilds two lists of setting rows, one for voice and one for text,
 * into the state flow. Edits go back through onUpdateSetting, which writes the same key, so the
 * screen refreshes only when the stored value flows back through the observer. One-off dialog
 * requests travel on a separate shared flow, and the TTS actions are handed to the util provider.
 */
package valsalio.amooz.feature_settings.screen.leitner

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.mapper.toLeitnerSettingEntity
import valsalio.amooz.common.mapper.toLeitnerSettingModel
import valsalio.amooz.common.model.getTitle
import valsalio.amooz.common.model.leitner.LeitnerSettingModel
import valsalio.amooz.common.model.leitner.getEnTitle
import valsalio.amooz.common.model.leitner.getFaTitle
import valsalio.amooz.common.model.leitner.getTitle
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.model.leitner.LeitnerSettingEntity
import valsalio.amooz.common_domain.usecase.GetAppStateFlowUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.feature_settings.model.SettingItemModel
import valsalio.amooz.feature_settings.model.SettingType

class LeitnerSettingViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val utilProvider: UtilProvider,
    private val setAppStateUseCase: SetAppStateUseCase,
    private val getAppStateFlowUseCase: GetAppStateFlowUseCase,
) : BaseViewModel() {

    /**
     * Holds the screen model. It starts as a default LeitnerSettingState until the first stored
     * value is collected, and only getData replaces it.
     */
    private val _state: MutableStateFlow<LeitnerSettingState> =
        MutableStateFlow(LeitnerSettingState())
    internal val state: StateFlow<LeitnerSettingState> = _state
    @Volatile
    private var latestLeitnerSetting: LeitnerSettingModel? = null

    /**
     * Created with no replay and no buffer. emit therefore suspends until current collectors take
     * the event, and an event emitted while nobody collects is lost, not delivered later.
     */
    private val _uiAction: MutableSharedFlow<LeitnerSettingUiAction> = MutableSharedFlow()
    val uiAction: SharedFlow<LeitnerSettingUiAction> = _uiAction.asSharedFlow()

    init {
        observeLeitnerSetting()
    }

    private fun observeLeitnerSetting() = Launch {
        // The empty catch swallows upstream errors, which ends collection with no retry.
        // distinctUntilChanged drops an emission equal to the previous one, so writing an
        // identical value does not rebuild the rows.
        getAppStateFlowUseCase(
            classOfT = LeitnerSettingEntity::class.java,
            stateKey = "LEITNER_SETTING",
            trackTag = getViewModelName(),
            defaultVal = LeitnerSettingEntity()
        )
            .catch {}
            .distinctUntilChanged()
            .collect {
                // A null emission falls back to a fresh default entity, so the screen always
                // receives a model.
                val setting = (it ?: LeitnerSettingEntity()).toLeitnerSettingModel()
                // This must be recorded before getData is called, because getData compares its
                // argument against this field by reference.
                latestLeitnerSetting = setting
                getData(setting)
            }
    }

    private fun getData(leitnerSetting: LeitnerSettingModel) = LaunchIO {
        _state.update {
            // This is a reference check, not an equality check. Each getData call starts its own
            // coroutine, so if a newer emission replaced latestLeitnerSetting first, the stale
            // build is skipped and the current state is kept. Example: emissions A then B arrive
            // quickly; when A's job runs, latest is already B, so A's update returns the state
            // unchanged.
            if (leitnerSetting !== latestLeitnerSetting) return@update it
            // Rows are built in display order, five voice rows and two text rows. Tag strings are
            // looked up through resourceProvider from ids returned by the title helpers of each
            // setting field.
            it.copy(
                leitnerSetting = leitnerSetting,
                settingItemsVoice = listOf(
                    SettingItemModel(
                        title = resourceProvider.getString(R.string.automatic_Pronunciation),
                        isSwitchAble = true,
                        checked = leitnerSetting.autoPlayPronunciation,
                        paddingItem = PaddingValues(horizontal = 16.dp),
                        type = SettingType.AutomaticPronunciation
                    ),
                    SettingItemModel(
                        title = resourceProvider.getString(R.string.default_accent),
                        firstTag = resourceProvider.getString(
                            leitnerSetting.pronunciationAccent.getFaTitle()
                        ),
                        secondTag = resourceProvider.getString(
                            leitnerSetting.pronunciationAccent.getEnTitle()
                        ),
                        type = SettingType.DefaultAccent,
                        navigationIcon = R.drawable.ic_chevron_left_black_24dp,
                    ) ,
                    SettingItemModel(
                        title = resourceProvider.getString(R.string.default_language),
                        firstTag = resourceProvider.getString(
                            leitnerSetting.definitionLanguage.getTitle()
                        ),
                        type = SettingType.DefaultLanguage,
                        navigationIcon = R.drawable.ic_chevron_left_black_24dp
                    ),
                    SettingItemModel(
                        title = resourceProvider.getString(R.string.tts_engine_settings),
                        type = SettingType.TtsEngineSettings,
                        navigationIcon = R.drawable.ic_open_in_new_black_24dp,
                        paddingItem = PaddingValues(horizontal = 16.dp),
                    ),
                    SettingItemModel(
                        title = resourceProvider.getString(R.string.installable_tts_engines),
                        type = SettingType.InstallableTtsEngines,
                        navigationIcon = R.drawable.ic_open_in_new_black_24dp,
                        paddingItem = PaddingValues(horizontal = 16.dp),
                    )
                )
                    .toImmutableList(),

                settingItemsText = listOf(
                    SettingItemModel(
                        title = resourceProvider.getString(R.string.persian_textSize_and_font),
                        firstTag = resourceProvider.getString(leitnerSetting.faFontSize.getTitle()),
                        secondTag = resourceProvider.getString(leitnerSetting.faFontType.getTitle()),
                        type = SettingType.PersianTextSizeAndFont,
                        navigationIcon = R.drawable.ic_chevron_left_black_24dp
                    ),
                    SettingItemModel(
                        title = resourceProvider.getString(R.string.english_textSize_and_font),
                        firstTag = resourceProvider.getString(leitnerSetting.enFontSize.getTitle()),
                        secondTag = resourceProvider.getString(leitnerSetting.enFontType.getTitle()),
                        type = SettingType.EnglishTextSizeAndFont,
                        navigationIcon = R.drawable.ic_chevron_left_black_24dp
                    )
                )
                    .toImmutableList()
            )
        }
    }

    /**
     * Writes the whole setting under the same key the observer reads. State is not touched here;
     * the change reaches the screen only when the app-state flow emits the new value.
     */
    fun onUpdateSetting(setting: LeitnerSettingModel) = LaunchIO {
        setAppStateUseCase(
            key = "LEITNER_SETTING",
            value = setting.toLeitnerSettingEntity(),
            trackTag = getViewModelName()
        )
    }

    /**
     * Asks the screen, through a one-off action, to open the dialog for the given row type.
     */
    fun showDialog(type: SettingType) = Launch {
        _uiAction.emit(LeitnerSettingUiAction.ShowDialog(type))
    }


    /**
     * Emits DismissDialog, which carries no type.
     */
    fun dismissDeleteDialog() = Launch {
        _uiAction.emit(LeitnerSettingUiAction.DismissDialog)
    }

    /**
     * Both TTS actions go straight to utilProvider, tagged with the view model name, and touch
     * neither state nor uiAction.
     */
    fun findInstallableTtsEngines() = utilProvider.findInstallableTtsEngines(getViewModelName())
    fun openTtsEngineSettings() = utilProvider.openTtsEngineSettings(getViewModelName())
}
