/*
 * Loads a stored CommonSettingModel under the "GENERAL_SETTING" key, turns it into two display
 * groups with localized labels, and publishes them through a StateFlow. Loading starts in init, so
 * state leaves Loading only after the first read finishes. Each of the two public handlers reads
 * the stored model again, changes one or more flags, writes the model back, then calls getData to
 * rebuild the whole list from storage instead of patching state in place. Both handlers run on
 * Dispatchers.IO under one shared Mutex, so their read-modify-write steps never interleave with
 * each other.
 */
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
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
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

class GeneralSettingViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val setAppStateUseCase: SetAppStateUseCase,
    private val getAppStateUseCase: GetAppStateUseCase
) : BaseViewModel() {

    /**
     * Shared by onDisplay and onCheckedChange. Without it, two fast toggles could both read the
     * same stored model, and the later write would drop the earlier change.
     */
    private val optionMutex = Mutex()

    /**
     * Only this class writes the flow; observers get the read-only state view below.
     */
    private val _state = MutableStateFlow(GeneralSettingState())
    internal val state: StateFlow<GeneralSettingState> = _state

    init {
        getData()
    }

    /**
     * Rebuilds both groups from the stored model each time and discards whatever the previous
     * state held; the six audio options keep a fixed order.
     */
    private fun getData() {
        viewModelScope.launch {

            // When nothing is stored yet, the defaults of CommonSettingModel() decide every flag.
            val model = getAppStateUseCase(
                CommonSettingModel::class.java,
                defaultValue = CommonSettingModel(),
                key = "GENERAL_SETTING",
                trackTag = getViewModelName()
            )

            val middle = persistentListOf(
                GeneralSettingOptions(
                    item = resourceProvider.getString(R.string.announce_result),
                    active = model.announceResult,
                    type = GeneralSettingOption.ANNOUNCE_RESULT,
                ),
                GeneralSettingOptions(
                    item = resourceProvider.getString(R.string.answer_question),
                    active = model.answerQuestionEnabled,
                    type = GeneralSettingOption.ANSWER_QUESTION
                ),
                GeneralSettingOptions(
                    item = resourceProvider.getString(R.string.claim_reward),
                    active = model.claimRewardEnabled,
                    type = GeneralSettingOption.CLAIM_REWARD,
                ),
                GeneralSettingOptions(
                    item = resourceProvider.getString(R.string.build_streak),
                    active = model.buildStreakEnabled,
                    type = GeneralSettingOption.BUILD_STREAK,
                ),
                GeneralSettingOptions(
                    item = resourceProvider.getString(R.string.league_progress),
                    active = model.leagueProgressEnabled,
                    type = GeneralSettingOption.LEAGUE_PROGRESS,
                ),
                GeneralSettingOptions(
                    item = resourceProvider.getString(R.string.shop_purchase),
                    active = model.shopPurchaseEnabled,
                    type = GeneralSettingOption.SHOP_PURCHASE,
                )
            )

            // The audio group's display value is derived from its options. If only
            // claimRewardEnabled is true, display is true. It is false only when all six options
            // are false. The exit group has no options, and its display value comes directly from
            // exitWarningEnabled.
            _state.update { currentState ->
                currentState.copy(
                    generalSettingModel = arrayListOf(
                        GeneralSettingModel(
                            group = GeneralSettingType.AUDIO_FEEDBACK,
                            title = resourceProvider.getString(R.string.audio_feedback),
                            groupName = resourceProvider.getString(R.string.activate_audio_feedback),
                            display = middle.any { it.active },
                            options = middle
                        ),
                        GeneralSettingModel(
                            group = GeneralSettingType.APP_EXIT,
                            title = resourceProvider.getString(R.string.app_exit),
                            groupName = resourceProvider.getString(R.string.exit_warning),
                            description = resourceProvider.getString(R.string.exit_warning_description),
                            display = model.exitWarningEnabled,
                            persistentListOf()
                        )
                    ).toImmutableList(),
                    loadingBoxState = LoadingBoxState.Success
                )
            }
        }
    }

    /**
     * Reloading is a fresh getData launch, so it runs in its own coroutine and not under the
     * caller's lock.
     */
    private fun updateData() {
        getData()
    }

    /**
     * Handles the group-level switch and returns the launched Job. The model is read from storage,
     * not from state, so the write starts from the latest saved values.
     */
    fun onDisplay(group: GeneralSettingType, checked: Boolean) = viewModelScope.launch(Dispatchers.IO){ optionMutex.withLock {
        var model = getAppStateUseCase(
            CommonSettingModel::class.java,
            defaultValue = CommonSettingModel(),
            key = "GENERAL_SETTING",
            trackTag = getViewModelName()
        )
        when (group) {
            GeneralSettingType.AUDIO_FEEDBACK -> {
                // The lookup only checks that the group is present in the loaded state. If state
                // is still null, no flag changes, and the unchanged model is saved back.
                val target =
                    state.value.generalSettingModel?.find { it -> it.group == group }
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
            // Only the exit warning flag is touched here; the audio options stay as stored.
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
        // Saving must come before updateData, because the reload reads storage and would otherwise
        // show the old values.
        setAppStateUseCase(
            key = "GENERAL_SETTING",
            value = model,
            trackTag = getViewModelName()
        )
        updateData()
    } }

    /**
     * Changes a single flag. After the reload, turning one audio option on makes the audio group's
     * display true, and turning the last one off makes it false.
     */
    fun onCheckedChange(generalSettingOption: GeneralSettingOption, checked: Boolean) = viewModelScope.launch(Dispatchers.IO) { optionMutex.withLock {
        var model = getAppStateUseCase(
            CommonSettingModel::class.java,
            defaultValue = CommonSettingModel(),
            key = "GENERAL_SETTING",
            trackTag = getViewModelName()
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

            // EXIT_WARNING is not among the listed audio options, yet it writes the same flag as
            // the APP_EXIT group switch.
            GeneralSettingOption.EXIT_WARNING -> {
                model.copy(
                    exitWarningEnabled = checked
                )
            }
        }
        setAppStateUseCase(
            key = "GENERAL_SETTING",
            value = model,
            trackTag = getViewModelName()
        )
        updateData()
    } }

}
