/*
 * Loads the rewards for an activity, claims them, applies each claimed reward, and reports
 * progress through one RewardState flow that the screen observes. The init block reads the
 * navigation arguments into state and starts two tasks: a connectivity observer that calls
 * getData, and a read of the general settings. getData fetches the rewards, stores them, and then
 * launches claimReward. claimReward publishes the claimed list, applies each gem, booster or
 * streak-freeze reward, and finally sets the loading box to Success. Retry runs the same
 * fetch-and-claim path again.
 */
package valsalio.amooz.feature_reward.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.LocalAudio
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.model.CommonSettingModel
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.StoreSlugEntity
import valsalio.amooz.common_domain.model.StoreTypeEntity
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.feature_reward.mapper.toClaimedRewardModel
import valsalio.amooz.feature_reward.mapper.toRewardModel
import valsalio.amooz.feature_reward.mapper.toRewardsDataEntity
import valsalio.amooz.feature_reward.model.RewardTypeModel
import valsalio.amooz.feature_reward_domain.usecase.ClaimRewardUseCase
import valsalio.amooz.feature_reward_domain.usecase.GetRewardsUseCase
import valsalio.amooz.feature_reward_domain.usecase.UpdateStudentGemUseCase
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_shop_domain.usecase.GetBoosterRemainingTimeUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetStoreProductsUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetTransientConsumptionUseCase
import valsalio.amooz.feature_shop_domain.usecase.SetBoosterRemainingTimeUseCase

@HiltViewModel
internal class RewardViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getRewardsUseCase: GetRewardsUseCase,
    private val claimRewardUseCase: ClaimRewardUseCase,
    private val updateStudentGemUseCase: UpdateStudentGemUseCase,

    private val getStoreProductsUseCase: GetStoreProductsUseCase,
    private val getTransientConsumptionUseCase: GetTransientConsumptionUseCase,
    private val setBoosterRemainingTimeUseCase: SetBoosterRemainingTimeUseCase,
    private val getBoosterRemainingTimeUseCase: GetBoosterRemainingTimeUseCase,
    private val mediaHandler: MediaController,
    private val getAppStateUseCase: GetAppStateUseCase,
) : BaseViewModel() {

    /**
     * Stays null until the settings read in getGeneralSetting finishes. While it is null, the
     * prize sound is not played.
     */
    private var generalSetting: CommonSettingModel? = null

    private val _state: MutableStateFlow<RewardState> = MutableStateFlow(RewardState())
    internal val state = _state.asStateFlow()

    init {
        val type = savedStateHandle.get<String>("activity_type")
        // A missing or non-numeric reward_id becomes null. A missing activity_type becomes an
        // empty string on the next line.
        val rewardId = savedStateHandle.get<String>("reward_id")?.toIntOrNull()
        _state.update {
            it.copy(activityType = type ?: "", rewardId = rewardId)
        }

        // Fetches again only while no claimed list has been recorded. claimReward stores a list
        // even when it is empty, so after any completed claim, later connectivity changes do not
        // trigger another fetch.
        observeNetworkConnectivity({ _ ->
            if (state.value.claimedRewards == null) getData()
        })
        getGeneralSetting()
    }
    /**
     * Runs on the IO launcher. A default CommonSettingModel is supplied for when the
     * GENERAL_SETTING key has nothing stored.
     */
    private fun getGeneralSetting() = LaunchIO {
        generalSetting = getAppStateUseCase(
            clazz = CommonSettingModel::class.java,
            key = "GENERAL_SETTING",
            defaultValue = CommonSettingModel(),
            trackTag = getViewModelName(),
        )
    }
    private fun getData() {
        viewModelScope.launch {
            _state.update {
                it.copy(loadingBoxState = LoadingBoxState.Loading)
            }
            // When offline, the error state is shown without calling the rewards use case. The
            // state stays in Error until a retry or a connectivity change.
            if (!networkAvailable) {
                _state.update {
                    it.copy(loadingBoxState = LoadingBoxState.Error)
                }
                return@launch
            }
            val response = getRewardsUseCase(
                state.value.rewardId,
                state.value.activityType,
                trackTag = getViewModelName(),
            )
            // On success with data, a null totalRewards is stored as 0 in previousRewards.
            // claimReward then runs in its own coroutine and takes over the loading state from
            // here.
            if (response.isSuccessful()) {
                (response as Response.Success).data?.let { rewardEntity ->
                    val rewardModel = rewardEntity.toRewardModel()
                    _state.update {
                        it.copy(rewards = rewardModel.data, previousRewards = rewardEntity.totalRewards ?: 0)
                    }
                    claimReward()
                }
            }
            // A failed response, or a successful one without data, ends in Error. A success with
            // data leaves the loading state to claimReward.
            if (response.isError() || (response.isSuccessful() && (response as Response.Success).data == null)) {
                _state.update {
                    it.copy(loadingBoxState = LoadingBoxState.Error)
                }
            }
        }
    }

    private fun claimReward() {
        viewModelScope.launch {
            val rewards = claimRewardUseCase(
                state.value.activityType,
                state.value.rewards?.toRewardsDataEntity(),
                getViewModelName(),
            )

            val model = rewards.toClaimedRewardModel()

            // Once this is set, claimedRewards is non-null, which stops the connectivity observer
            // from fetching again.
            _state.update { it.copy(claimedRewards = model.toImmutableList()) }

            // An empty claim finishes as Success right away, so no reward is applied and no sound
            // is played.
            if (model.isEmpty()) {
                _state.update {
                    it.copy(loadingBoxState = LoadingBoxState.Success)
                }
                return@launch
            }

            model.forEach { reward ->
                when (reward.rewardTypeModel) {
                    RewardTypeModel.GEM -> {
                        // Sends a total rather than a delta. For example, previousRewards 120 plus
                        // a rewardAmount of 15 sends 135.
                        updateStudentGemUseCase(
                            amount = state.value.previousRewards + reward.rewardAmount,
                            trackTag = getViewModelName(),
                        )
                    }

                    RewardTypeModel.BOOSTER -> {
                        activateBooster()
                    }

                    RewardTypeModel.STREAK_FREEZE -> {
                        activateStreak()
                    }

                    else -> {
                        // A reward of any other type sets Success here. The Loading check below
                        // then fails, so neither the sound nor the final Success update runs.
                        _state.update {
                            it.copy(loadingBoxState = LoadingBoxState.Success)
                        }
                    }
                }

            }
            // This block is reached in Loading only when every claimed reward was a gem, booster
            // or streak freeze.
            if (state.value.loadingBoxState == LoadingBoxState.Loading){

                // play the prize sound only when there is at least one reward
                if (generalSetting?.claimRewardEnabled == true) {
                    // Checks the fetched rewards list, not the claimed list, before playing the
                    // sound.
                    if (state.value.rewards?.firstOrNull() != null){
                        mediaHandler.playAudio(LocalAudio.OpenPrize.uri , localUri = true)
                    }
                }
                _state.update {
                    it.copy(loadingBoxState = LoadingBoxState.Success)
                }
            }
        }
    }

    private suspend fun activateStreak() {
        getStoreProductsUseCase(trackTag = getViewModelName())
    }

    private suspend fun activateBooster() {
        // Each missing step (no store, no transient booster product, failed consumption request,
        // no expiry for that id) returns quietly and leaves boosterRemainingTimeMinute unchanged.
        val store = getStoreProductsUseCase(trackTag = getViewModelName()) ?: return
        val boosterId =
            store.purchaseAbles
                ?.find { it.type == StoreTypeEntity.TRANSIENT && it.slug == StoreSlugEntity.BOOSTER }
                ?.id
        boosterId ?: return
        val response = getTransientConsumptionUseCase(boosterId, getViewModelName())
        if (!response.isSuccessful()) return
        val expiryDate =
            (response as Response.Success).data?.find { it.productID == boosterId }?.expiryDate
        expiryDate ?: return
        setBoosterRemainingTimeUseCase(
            boosterId,
            expiryDate,
            trackTag = getViewModelName(),
        )
        // The stored booster is read back as an id and seconds pair. The minutes are shown only
        // when that id matches the booster just saved.
        val boosterRemainingTime =
            getBoosterRemainingTimeUseCase(trackTag = getViewModelName())
        if (boosterRemainingTime.first?.equals(boosterId) == true) {
            boosterRemainingTime.second?.let {
                _state.update { student ->
                    student.copy(boosterRemainingTimeMinute = roundSecondToMinute(it))
                }
            }
        }
    }

    /**
     * Rounds to the nearest minute, with halves rounded up. For example, 90 s is 1.5 and becomes
     * 2, while 89 s is about 1.48 and becomes 1.
     */
    private fun roundSecondToMinute(seconds: Int): Int {
        val minutes = seconds / 60.0
        return minutes.roundToInt()
    }

    /**
     * Reruns the whole fetch-then-claim sequence, starting from Loading.
     */
    fun onRetryClick() {
        getData()
    }
}
