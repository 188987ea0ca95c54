/*
 * Builds the achievements screen state for the user whose id comes from the saved state, or for
 * the signed-in user when that id is 0. Achievements, attributes and rewards flows are combined
 * into one model. Each emission becomes two processed lists: a baseline and a list built from
 * current attributes. On the user's own page, animateAchievements then moves the baseline toward
 * the current list one changed item at a time, and saves each step. The UI reads only the
 * read-only state, while _state is written here.
 */
package valsalio.amooz.feature_student.screen.achivements

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.extension.update
import valsalio.amooz.common_domain.extension.getIntOrNull
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_student.mapper.toAchievementItemModel
import valsalio.amooz.feature_student.mapper.toAchievementRewardEntity
import valsalio.amooz.feature_student.mapper.toAchievementRewardModel
import valsalio.amooz.feature_student.mapper.toAchievementsEntity
import valsalio.amooz.feature_student.mapper.toAchievementsModel
import valsalio.amooz.feature_student.mapper.toProfileModel
import valsalio.amooz.feature_student.model.AchievementsAndAttributesModel
import valsalio.amooz.feature_student.model.AchievementsModel
import valsalio.amooz.feature_student_domain.model.AchievementsEntity
import valsalio.amooz.feature_student_domain.usecase.GetAppStateUseCase
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase
import valsalio.amooz.feature_student_domain.usecase.GetStudentAchievementRewardsUseCase
import valsalio.amooz.feature_student_domain.usecase.GetStudentAchievementsFlowUseCase
import valsalio.amooz.feature_student_domain.usecase.GetStudentAttributesFlowUseCase
import valsalio.amooz.feature_student_domain.usecase.ProcessAchievementsUseCase
import valsalio.amooz.feature_student_domain.usecase.SetAppStateUseCase

@HiltViewModel
class AchievementsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getRegisteredUserUseCase: GetRegisteredUserUseCase,
    private val getStudentAttributesFlowUseCase: GetStudentAttributesFlowUseCase,
    private val getStudentAchievementsFlowUseCase: GetStudentAchievementsFlowUseCase,
    private val processAchievementsUseCase: ProcessAchievementsUseCase,
    private val getStudentAchievementRewardsUseCase: GetStudentAchievementRewardsUseCase,
    private val getAppStateUseCase: GetAppStateUseCase,
    private val setAppStateUseCase: SetAppStateUseCase
) : BaseViewModel() {
    /**
     * Starts from a default AchievementsState, and every later change goes through copy or update.
     */
    private val _state = MutableStateFlow(AchievementsState())
    internal val state: StateFlow<AchievementsState> = _state

    init {
        // userId is read from the "user_id" navigation argument and stays null when that key is
        // absent.
        _state.value = _state.value.copy(
            userId = savedStateHandle["user_id"]
        )
        // Loading starts as soon as the ViewModel is created; retryLoadingData can run it again
        // later.
        retryLoadingData()
    }

    /**
     * Each call launches getData in viewModelScope, so its work is cancelled when the ViewModel is
     * cleared.
     */
    fun retryLoadingData() {
        viewModelScope.launch {
            getData()
        }
    }

    private suspend fun getData() {
        // myId stays 0 when the registered-user call does not succeed.
        var myId = 0
        getRegisteredUserUseCase(getViewModelName())
            .successfulDataOrNull()
            ?.let { myId = it.toProfileModel().id }
        // Only a userId of exactly 0 is replaced by myId; a null userId stays null and becomes 0
        // in the flow calls below.
        if (_state.value.userId == 0) {
            _state.update { it.copy(userId = myId) }
        }
        viewModelScope.launch {
            // combine emits only after all three flows have emitted once, then again whenever any
            // one of them emits. Rewards are always requested for myId, whoever's page is shown.
            val merged = combine(
                getStudentAchievementsFlowUseCase.invoke(id = _state.value.userId ?: 0, trackTag = getViewModelName()),
                getStudentAttributesFlowUseCase(id = _state.value.userId ?: 0, trackTag = getViewModelName()),
                getStudentAchievementRewardsUseCase(id = myId, trackTag = getViewModelName())
            ) { achievements, attributes, achievementsRewards ->
                if (achievements is Response.Success && attributes is Response.Success) {
                    AchievementsAndAttributesModel(
                        achievements = achievements.data?.toAchievementsModel()?.toImmutableList(),
                        attributes = attributes.data,
                        // rewards are only shown on the user's own achievements
                        achievementsRewards = if (_state.value.userId == myId && achievementsRewards is Response.Success) {
                            achievementsRewards.data?.toAchievementRewardModel()?.toImmutableList()
                        } else {
                            null
                        }
                    )
                } else {
                    null
                }
            }

            // collectLatest cancels the block still running for an older model, including an
            // unfinished animation delay, when a new model arrives.
            merged.collectLatest { model ->
                val lastProgress = if (_state.value.userId != myId) {
                    model?.achievements?.pairWithNewProgress(
                        isMe = false,
                        attributes = model.attributes
                    )
                } else {
                    // For the signed-in user, the baseline is the progress last saved by
                    // animateAchievements.
                    model?.achievements?.pairWithLastProgress()
                }

                _state.update {
                    it.copy(
                        loadingBoxState = LoadingBoxState.Success,
                        attributes = model?.attributes,
                        achievements = model?.achievements,
                        achievementsProcessed = processAchievementsUseCase(
                            lastProgress,
                            model?.achievementsRewards?.toAchievementRewardEntity()
                        ).toAchievementItemModel().toImmutableList(),
                        newAchievementsProcessed = processAchievementsUseCase(
                            model?.achievements
                                ?.pairWithNewProgress(
                                    isMe = true,
                                    attributes = model.attributes
                                ),
                            model?.achievementsRewards?.toAchievementRewardEntity()
                        ).toAchievementItemModel().toImmutableList()
                    )
                }
                // The step-by-step animation runs only on the user's own page.
                if (_state.value.userId == myId) {
                    animateAchievements()
                }
            }
        }
    }

    /**
     * Pairs each achievement with the integer attribute named by its parameter, using 0 when
     * getIntOrNull gives null. For example, parameter "x" with attributes {"x": 7} gives (entity,
     * 7).
     */
    private suspend fun List<AchievementsModel>.pairWithNewProgress(isMe: Boolean, attributes: Map<String, Any?>?): ArrayList<Pair<AchievementsEntity, Int>> {
        val list = arrayListOf<Pair<AchievementsEntity, Int>>()
        forEach { item ->
            val userProgress = attributes?.getIntOrNull(item.parameter) ?: 0
            list.add(item.toAchievementsEntity() to userProgress)
        }
        return list
    }

    fun onGetReward(reward: Int) {
    }

    // Steps through items whose progress changed since the last stored value, one per second
    private suspend fun animateAchievements() {
        // Lists are matched by index, so both must be in the same order. For example, if index 1
        // has baseline achieved 2 and new achieved 3, then after one second index 1 is replaced
        // and "3" is saved. Items whose baseline achieved is null are skipped.
        _state.value.newAchievementsProcessed?.forEachIndexed { index, item ->
            if (_state.value.achievementsProcessed?.getOrNull(index)?.achieved != null &&
                _state.value.achievementsProcessed?.getOrNull(index)?.achieved != item.achieved
            ) {
                // The wait comes before each changed item, so updates show up one second apart.
                delay(1000)
                _state.update { it.copy(achievementsProcessed = it.achievementsProcessed?.update(index) { item }) }
                // The saved value is keyed by the item id and becomes the baseline that
                // pairWithLastProgress reads on the next load.
                setAppStateUseCase(
                    key = "LAST_ACHIEVED_OF_ACHIEVEMENTS_ITEM",
                    key2 = item.id,
                    value = item.achieved.toString(),
                    trackTag = getViewModelName(),
                    forEveryDay = true
                )
            }
        }
    }

    private suspend fun List<AchievementsModel>.pairWithLastProgress(): ArrayList<Pair<AchievementsEntity, Int>> {
        val list = arrayListOf<Pair<AchievementsEntity, Int>>()
        forEach { item ->
            val userProgress = getAppStateUseCase("LAST_ACHIEVED_OF_ACHIEVEMENTS_ITEM", item.id, getViewModelName(), true)?.toInt() ?: 0
            list.add(item.toAchievementsEntity() to userProgress)
        }
        return list
    }
}
