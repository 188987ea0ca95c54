/*
 * Loads the league standings after a league closes, works out the leagues around the user's last
 * seen one, and publishes the result as state for the result screen. `init` reads the general
 * setting on the IO dispatcher and, in parallel, starts collecting the leaderboard flow. Because
 * of that, `generalSetting` can still be null when the first response arrives, and then no sound
 * plays. Each successful response is analysed, mapped into state, and marks the closed leaderboard
 * as seen in app state. `onContinue` later checks for league rewards and emits a one-off action
 * choosing between the rewards step and exit.
 */
package valsalio.amooz.feature_competition.screen.result_league

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.LocalAudio
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.model.CommonSettingModel
import valsalio.amooz.common_domain.model.ActivityTypeReward
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.feature_competition.mapper.toLeaderboardFullModel
import valsalio.amooz.feature_competition.mapper.toMyStatusInLeagueModel
import valsalio.amooz.feature_competition.model.LeaderboardModel
import valsalio.amooz.feature_competition.model.LeagueFullModel
import valsalio.amooz.feature_competition.model.LeagueModel
import valsalio.amooz.feature_competition_domain.usecase.AnalyseLeaderBoardUseCase
import valsalio.amooz.feature_competition_domain.usecase.GetLeagueAndLeaderBoardUseCase
import valsalio.amooz.feature_competition_domain.usecase.GetMyStatusInLeagueUseCase
import valsalio.amooz.feature_competition_domain.usecase.RemoveClosedLeaderBoardUseCase
import valsalio.amooz.feature_competition_domain.usecase.SetAppStateUseCase
import valsalio.amooz.feature_reward_domain.usecase.GetRewardsUseCase
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.log.LogType
import valsalio.amooz.log.log

class ResultLeagueViewModel @Inject constructor(
    private val getLeaderBoardsUseCase: GetLeagueAndLeaderBoardUseCase,
    private val getRewardsUseCase: GetRewardsUseCase,
    private val removeClosedLeaderBoardsUseCase: RemoveClosedLeaderBoardUseCase,
    private val getAppStateUseCase: GetAppStateUseCase,
    private val setAppStateUseCase: SetAppStateUseCase,
    private val getMyStatusInLeagueUseCase: GetMyStatusInLeagueUseCase,
    private val analyseLeaderBoardUseCase: AnalyseLeaderBoardUseCase,
    private val mediaHandler: MediaController,
) : BaseViewModel() {
    /**
     * Written by the IO coroutine from `getGeneralSetting` and read by the leaderboard collector;
     * it stays null until the setting loads.
     */
    private var generalSetting: CommonSettingModel? = null
    private val _state = MutableStateFlow(ResultLeagueState())
    internal val state: StateFlow<ResultLeagueState> = _state

    /**
     * Has no replay, so an action emitted while nothing collects `uiAction` is dropped rather than
     * delivered later.
     */
    private val _uiAction = MutableSharedFlow<LeagueResultUiAction>()
    val uiAction = _uiAction.asSharedFlow()

    init {
        getGeneralSetting()
        getData()
    }

    private fun getGeneralSetting() = viewModelScope.launch(Dispatchers.IO) {
        getAppStateUseCase(
            CommonSettingModel::class.java,
            "GENERAL_SETTING",
            trackTag = getViewModelName(),
            defaultValue = CommonSettingModel()
        ).let { generalSetting = it }
    }

    /**
     * Each call launches a new collection of the leaderboard flow, and no earlier collection is
     * cancelled.
     */
    fun getData() {
        getLeaderBoards()
    }

    private fun getLeaderBoards() {
        viewModelScope.launch {
            getLeaderBoardsUseCase(getViewModelName()).collect { response ->
                if (response.isSuccessful()) {
                    response.successfulDataOrNull()?.let { leaderBoard ->
                        val leaderBoardAnalysis = analyseLeaderBoardUseCase(leaderBoard, getViewModelName())
                        // Ignores an emission without a previous leaderboard once a previous
                        // league is already in state, so a later emission cannot blank out a
                        // result already shown.
                        if (leaderBoardAnalysis.previous == null && state.value.previousLeague != null) {
                            return@let
                        }
                        val leaderBoardFullModel = leaderBoardAnalysis.toLeaderboardFullModel()
                        val previous = leaderBoardFullModel.previous
                        val lastSeenLeagueSlug = getLastLeagueSlug(previous)

                        // The index is the position of the last seen slug in `leagues`. For slugs
                        // [a, b, c] and slug b it is 1; an unknown slug gives -1, which is coerced
                        // to 0; a null slug or null list also gives 0.
                        val lastLeagueIndex = lastSeenLeagueSlug?.let { slug ->
                            leaderBoardFullModel.leagues?.indexOfFirst { it.slug == slug }
                                ?.coerceAtLeast(0) ?: 0
                        } ?: 0
                        // This persists a slug taken from previous, so a later run without one
                        // reads it from app state.
                        if (lastSeenLeagueSlug != null) {
                            // Persisting the slug lets a later run whose previous leaderboard has
                            // no slug still find the same league through `getLastLeagueSlug`.
                            setLastLeagueSlug(lastLeagueSlug = lastSeenLeagueSlug)
                        }
                        // This is the league just below the last seen one. For index 1 it is
                        // `leagues[0]`, and for index 0 it is null.
                        val prePriorLeague =
                            getPrePriorLeague(leaderBoard = leaderBoardFullModel, lastLeagueIndex = lastLeagueIndex)

                        // The boolean tells the use case whether a lower league exists; the result
                        // is split into a level and a status model.
                        val (myLevelInLeague, myStatusInLeague) = getMyStatusInLeagueUseCase(
                            leaderBoardAnalysis,
                            prePriorLeague != null
                        ).toMyStatusInLeagueModel()

                        // The current league wins as `nextLeague`, and only without one is the
                        // league above the last seen index used.
                        _state.update {
                            it.copy(
                                nextLeague = leaderBoardFullModel.current?.league
                                    ?: getNextLeague(leaderBoard = leaderBoardFullModel, lastLeagueIndex = lastLeagueIndex),
                                previousLeague = previous?.league,
                                prePriorLeague = prePriorLeague,
                                leaderBoard = leaderBoardFullModel,
                                me = myStatusInLeague,
                                myLevelInLeague = myLevelInLeague
                            )
                        }

                        // play the sound matching the league result
                        if (generalSetting?.leagueProgressEnabled == true && myLevelInLeague != null) {
                            // Both top levels share the promote sound; the sound plays only when
                            // the league progress setting has loaded and is enabled.
                            when (myLevelInLeague) {
                                LevelInLeague.TopWinner,
                                LevelInLeague.SecondTopWinner -> mediaHandler.playAudio(LocalAudio.LeaguePromote.uri, true)

                                LevelInLeague.KeepLeague -> mediaHandler.playAudio(LocalAudio.LeagueStay.uri, true)
                                LevelInLeague.Relegation -> mediaHandler.playAudio(LocalAudio.LeagueDemote.uri, true)
                            }
                        }

                        // mark leaderboard as seen
                        leaderBoardFullModel.previous?.id?.let { lastSeenLeagueId ->
                            removeClosedLeaderBoardsUseCase(lastSeenLeagueId, getViewModelName())
                            // Runs after the closed leaderboards for this id are removed, so the
                            // stored id names the leaderboard just handled.
                            setLastLeagueId(lastSeenLeagueId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the id as text under `LEAGUE_LAST_LEADERBOARD_ID`; the 0 and true arguments are
     * passed through unchanged.
     */
    private suspend fun setLastLeagueId(id: Int) {
        setAppStateUseCase(
            "LEAGUE_LAST_LEADERBOARD_ID",
            0,
            id.toString(),
            getViewModelName(),
            true
        )
    }

    /**
     * previous.leagueSlug takes precedence, and a stored slug is used only when previous has no
     * slug.
     */
    private suspend fun getLastLeagueSlug(previous: LeaderboardModel?) = previous?.leagueSlug ?: getAppStateUseCase(
        "LEAGUE_LAST_LEADERBOARD_SLUG",
        0,
        getViewModelName(),
    )

    /**
     * Writes under the same key that `getLastLeagueSlug` reads back.
     */
    private suspend fun setLastLeagueSlug(lastLeagueSlug: String) {
        setAppStateUseCase(
            "LEAGUE_LAST_LEADERBOARD_SLUG",
            0,
            lastLeagueSlug,
            getViewModelName(),
            true
        )
    }

    /**
     * With a non-null list, the index comes from `indexOfFirst`, so index minus one stays in
     * range; a null list yields null.
     */
    private fun getPrePriorLeague(leaderBoard: LeagueFullModel, lastLeagueIndex: Int): LeagueModel? {
        return if (lastLeagueIndex >= 1) leaderBoard.leagues?.get(lastLeagueIndex - 1) else null
    }

    /**
     * With three leagues and index 2, `get(3)` throws, and the exception is logged at info level
     * and turned into null, meaning there is no league above.
     */
    private fun getNextLeague(leaderBoard: LeagueFullModel, lastLeagueIndex: Int): LeagueModel? = try {
        leaderBoard.leagues?.get(lastLeagueIndex + 1)
    } catch (e: Exception) {
        log(e, message = e.message, logType = LogType.Info)
        null
    }

    fun onContinue() {
        viewModelScope.launch {
            // A null `rewardId` with the League activity type asks for any league rewards rather
            // than one specific reward.
            getRewardsUseCase(
                rewardId = null,
                activityType = ActivityTypeReward.League.name,
                trackTag = getViewModelName()
            ).apply {
                if (isSuccessful()) {
                    successfulDataOrNull()?.let { rewardEntity ->
                        if ((rewardEntity.data?.size ?: 0) > 0) {
                            _uiAction.emit(LeagueResultUiAction.GetRewards)
                        } else {
                            _uiAction.emit(LeagueResultUiAction.Exit)
                        }
                    }
                }
                // An error also exits, so a failed reward lookup does not keep the user on the
                // result screen.
                if (isError()) {
                    _uiAction.emit(LeagueResultUiAction.Exit)
                }
            }
        }
    }
}
