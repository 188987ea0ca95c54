package valsalio.amooz.feature_settings.screen.generalSetting

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.model.CommonSettingModel
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.feature_settings.model.generalSetting.GeneralSettingModel
import valsalio.amooz.feature_settings.model.generalSetting.GeneralSettingOption
import valsalio.amooz.feature_settings.model.generalSetting.GeneralSettingOptions
import valsalio.amooz.feature_settings.model.generalSetting.GeneralSettingType

/**
 * Builds the general settings screen from one stored CommonSettingModel and writes each toggle
 * back to it.
 */
internal class GeneralSettingViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val setAppStateUseCase: SetAppStateUseCase,
    private val getAppStateUseCase: GetAppStateUseCase
) : BaseViewModel() {

    private val _state = MutableStateFlow(GeneralSettingState())
    internal val state: StateFlow<GeneralSettingState> = _state

    init {
        // Loads once on creation; the screen shows Loading until this first read finishes.
        getData()
    }

    private fun getData() {
        viewModelScope.launch {

            // A missing stored entry yields the default CommonSettingModel, so the screen always
            // gets a model.
            val model = getAppStateUseCase(
                CommonSettingModel::class.java,
                defaultValue = CommonSettingModel(),
                preferenceName = "GENERAL_SETTING",
                key = getViewModelName()
            )

            val middle = persistentListOf(
                GeneralSettingOptions(
                    title = resourceProvider.getString(R.string.announce_result),
                    active = model.announceResult,
                    optionId = GeneralSettingOption.ANNOUNCE_RESULT,
                ),
                GeneralSettingOptions(
                    title = resourceProvider.getString(R.string.answer_question),
                    active = model.answerQuestionEnabled,
                    optionId = GeneralSettingOption.ANSWER_QUESTION
                ),
                GeneralSettingOptions(
                    title = resourceProvider.getString(R.string.claim_reward),
                    active = model.claimRewardEnabled,
                    optionId = GeneralSettingOption.CLAIM_REWARD,
                ),
                GeneralSettingOptions(
                    title = resourceProvider.getString(R.string.build_streak),
                    active = model.buildStreakEnabled,
                    optionId = GeneralSettingOption.BUILD_STREAK,
                ),
                GeneralSettingOptions(
                    title = resourceProvider.getString(R.string.league_progress),
                    active = model.leagueProgressEnabled,
                    optionId = GeneralSettingOption.LEAGUE_PROGRESS,
                ),
                GeneralSettingOptions(
                    title = resourceProvider.getString(R.string.shop_purchase),
                    active = model.shopPurchaseEnabled,
                    optionId = GeneralSettingOption.SHOP_PURCHASE,
                )
            )

            _state.update { currentState ->
                currentState.copy(
                    generalSettingModel = arrayListOf(
                        GeneralSettingModel(
                            group = GeneralSettingType.AUDIO_FEEDBACK,
                            title = resourceProvider.getString(R.string.audio_feedback),
                            description = resourceProvider.getString(R.string.activate_audio_feedback),
                            active = middle.any { it.active },
                            subGeneralSettingOptions = middle
                        ),
                        GeneralSettingModel(
                            group = GeneralSettingType.APP_EXIT,
                            title = resourceProvider.getString(R.string.app_exit),
                            description = resourceProvider.getString(R.string.exit_warning),
                            descriptionIfActive = resourceProvider.getString(R.string.exit_warning_description),
                            active = model.exitWarningEnabled,
                            persistentListOf()
                        )
                    ).toImmutableList(),
                    loadingBoxState = LoadingBoxState.Success
                )
            }
        }
    }

    private fun updateData() {
        getData()
    }

    /**
     * Storage work runs on Dispatchers.IO; the reload that follows starts its own coroutine on the
     * view model's default dispatcher.
     */
    fun onDisplay(group: GeneralSettingType, checked: Boolean) = viewModelScope.launch(Dispatchers.IO){
        var model = getAppStateUseCase(
            CommonSettingModel::class.java,
            defaultValue = CommonSettingModel(),
            preferenceName = "GENERAL_SETTING",
            key = getViewModelName()
        )
        when (group) {
            GeneralSettingType.AUDIO_FEEDBACK -> {
                val target =
                    state.value.generalSettingModel?.find { it -> it.group == group }
                // If the list has not loaded yet, find returns null. The stored model is then
                // saved back unchanged and reloaded.
                if (target != null) {
                   // Toggling the group applies to every audio feedback option
                   model = model.copy(
                        announceResult = checked,
                        answerQuestionEnabled = checked,
                        claimRewardEnabled = checked,
                        buildStreakEnabled = checked,
                        leagueProgressEnabled = checked,
                        shopPurchaseEnabled = checked
                    )
                }
            }
            GeneralSettingType.APP_EXIT -> {
                val target =
                    state.value.generalSettingModel?.find { it -> it.group == group }
                if (target != null) {
                    model = model.copy(
                        exitWarningEnabled = checked
                    )
                }
            }
        }
        // All reads and writes use the same preference name and view-model key, so they address
        // one stored model. Changing either here alone would save to a separate entry.
        setAppStateUseCase(
            preferenceName = "GENERAL_SETTING",
            value = model,
            key = getViewModelName()
        )
        // The list is rebuilt from storage so the derived group switch matches the flags just
        // saved.
        updateData()
    }

    fun onCheckedChange(generalSettingOption: GeneralSettingOption, checked: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        // The handler re-reads storage instead of using the screen state, so it changes one flag
        // and keeps the stored values of the others.
        var model = getAppStateUseCase(
            CommonSettingModel::class.java,
            defaultValue = CommonSettingModel(),
            preferenceName = "GENERAL_SETTING",
            key = getViewModelName()
        )
        model = when (generalSettingOption) {
            GeneralSettingOption.ANNOUNCE_RESULT -> {
                model.copy(
                    announceResult = checked
                )
            }

            GeneralSettingOption.ANSWER_QUESTION -> {
                model.copy(
                    answerQuestionEnabled = checked
                )
            }

            GeneralSettingOption.CLAIM_REWARD -> {
                model.copy(
                    claimRewardEnabled = checked
                )
            }

            GeneralSettingOption.BUILD_STREAK -> {
                model.copy(
                    buildStreakEnabled = checked
                )
            }

            GeneralSettingOption.LEAGUE_PROGRESS -> {
                model.copy(
                    leagueProgressEnabled = checked
                )
            }

            GeneralSettingOption.SHOP_PURCHASE -> {
                model.copy(
                    shopPurchaseEnabled = checked
                )
            }

            // EXIT_WARNING is not in the audio list but is handled here because the when must
            // cover every option.
            GeneralSettingOption.EXIT_WARNING -> {
                model.copy(
                    exitWarningEnabled = checked
                )
            }
        }
        setAppStateUseCase(
            preferenceName = "GENERAL_SETTING",
            value = model,
            key = getViewModelName()
        )
        updateData()
    }

}
