/*
 * Drives the league leaderboard screen by collecting a flow of league and leaderboard data,
 * turning each emission into a `LeagueState` and sending one-off events (result screen, snackbar)
 * through `uiAction`. Control runs from `getLeaderBoards` to `processSuccessData` to `updateList`:
 * a new fetch cancels the previous collection, and a new emission cancels the processing of the
 * previous one, including any running rank animation. `updateList` compares the user's current
 * rank with the rank stored on the last pass and, when they differ, first shows the old order and
 * then animates to the real one. It also saves the rank, the last league slug and a cup-animation
 * flag for the next pass.
 */
package valsalio.amooz.feature_competition.screen.league

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.extension.onSuccess
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.extension.findIndex
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.TimeUnit
import valsalio.amooz.feature_competition.mapper.toLeaderboardFullModel
import valsalio.amooz.feature_competition.model.LeaderboardState
import valsalio.amooz.feature_competition_domain.model.LeagueWithLeaderboardsEntity
import valsalio.amooz.feature_competition_domain.usecase.AnalyseLeaderBoardUseCase
import valsalio.amooz.feature_competition_domain.usecase.GetAppStateUseCase
import valsalio.amooz.feature_competition_domain.usecase.GetLeagueAndLeaderBoardUseCase
import valsalio.amooz.feature_competition_domain.usecase.SetAppStateUseCase
import valsalio.amooz.feature_competition_domain.usecase.UpdateLeaderBoardsUseCase

/**
 * Keys for values saved through `GetAppStateUseCase` and `SetAppStateUseCase`, which carry state
 * between visits to the screen.
 */
private const val LAST_LEADERBOARD_SLUG = "LEAGUE_LAST_LEADERBOARD_SLUG"
private const val LEAGUE_LEADERBOARD_MY_RANK = "LEAGUE_LEADERBOARD_MY_RANK"
private const val LAST_CUP_ANIMATION_PLAYED = "LEAGUE_LAST_CUP_ANIMATION"

class LeagueViewModel @Inject constructor(
    private val getLeaderBoardsUseCase: GetLeagueAndLeaderBoardUseCase,
    private val updateLeaderBoardsUseCase: UpdateLeaderBoardsUseCase,
    private val getAppStateUseCase: GetAppStateUseCase,
    private val setAppStateUseCase: SetAppStateUseCase,
    private val analyseLeaderBoardUseCase: AnalyseLeaderBoardUseCase,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {
    /**
     * Holds the coroutine collecting leaderboard data, so a new fetch or hiding the screen can
     * cancel it.
     */
    var leaderBoardsJob: Job? = null
    /**
     * Holds the coroutine handling the latest emission; cancelling it also stops the delays in
     * `updateList`.
     */
    private var processJob: Job? = null
    private val _state: MutableStateFlow<LeagueState> = MutableStateFlow(LeagueState())
    internal val state: StateFlow<LeagueState> = _state
    /**
     * Has no replay, so events emitted while nothing collects are dropped.
     */
    private val _uiAction = MutableSharedFlow<LeagueUiAction>()
    val uiAction = _uiAction.asSharedFlow()

    /**
     * Starts watching connectivity and fetching as soon as the ViewModel is created.
     */
    init {
        observeNetworkConnectivity {
            if (!it.isAvailable) {
                showNetworkErrorSnackBar()
            }
        }
        getData()
    }

    private fun getData() {
        getLeaderBoards()
    }

    /**
     * Shows the loading box, waits 100 ms, then restarts the fetch, which cancels any collection
     * still running.
     */
    fun onRetryClick() = Launch {
        _state.update {
            it.copy(loadingBoxState = LoadingBoxState.Loading)
        }
        delay(100)
        getLeaderBoards()
    }

    fun updateLeaderBoard() = viewModelScope.launch {
        updateLeaderBoardsUseCase(viewModelName)
    }

    private fun getLeaderBoards() {
        leaderBoardsJob?.cancel()
        leaderBoardsJob = viewModelScope.launch(Dispatchers.IO) {
            // Shows the loading box only while nothing has been loaded yet and the network is up,
            // so data already on screen is not replaced by a spinner.
            if (state.value.leaderBoard == null &&
                state.value.leagues.isEmpty() &&
                networkAvailable
            ) {
                _state.update {
                    it.copy(
                        loadingBoxState = LoadingBoxState.Loading
                    )
                }
            }

            // Consecutive equal emissions are skipped, and a null payload is ignored instead of
            // clearing the screen.
            getLeaderBoardsUseCase(viewModelName)
                .distinctUntilChanged()
                .onSuccess { _, data ->
                    data?.let { processSuccessData(it) }
                }
                .onError { _, _ ->
                    _state.update {
                        it.copy(
                            loadingBoxState = LoadingBoxState.Error
                        )
                    }
                }
        }
    }

    private fun processSuccessData(flowData: LeagueWithLeaderboardsEntity): Job {
        processJob?.cancel()
        return viewModelScope.launch {
        // The analysed model supplies the current and previous leaderboards, the list of leagues,
        // the user's id and the remaining time.
        val data = analyseLeaderBoardUseCase(flowData, viewModelName).toLeaderboardFullModel()
        val leaderBoardModel = data.current
        // Runs in its own coroutine, so cancelling `processJob` does not stop it.
        setLeagueRemainingTime(data.remainingTime)
        // The result screen is requested only when a previous leaderboard and a league list exist
        // and `setResultScreenShowed` has not yet been called, so later emissions do not request
        // it again.
        if (data.previous != null && data.leagues != null && !state.value.isResultShown) {
            _uiAction.emit(LeagueUiAction.ShowLeagueResult)
            _state.update {
                it.copy(isResultShown = false, needToShowResult = true)
            }
        }
        // The value is an index into `leagues`: the position of the saved slug, or 0 when no slug
        // is saved or the lookup yields null.
        val lastLeagueSlug = getLastLeagueSlug()?.let { slug ->
            data.leagues?.findIndex { it.slug == slug }
        } ?: 0
        _state.update {
            it.copy(
                userId = data.myId,
                leagues = data.leagues ?: persistentListOf(),
                leaderBoard = leaderBoardModel,
                lastLeagueIndex = lastLeagueSlug,
                currentLeagueIndex = lastLeagueSlug,
                loadingBoxState = if (data.current == null && data.previous == null && !networkAvailable) LoadingBoxState.Error else LoadingBoxState.Success
            )
        }
        // Runs inside the same coroutine, so a newer emission cancels it.
        updateList()
        }.also { processJob = it }
    }

    /**
     * Called once the result screen has been shown; it stops `processSuccessData` from requesting
     * it again.
     */
    fun setResultScreenShowed() {
        _state.update {
            it.copy(isResultShown = true)
        }
    }

    private suspend fun getLastLeagueSlug() = getAppStateUseCase(
        LAST_LEADERBOARD_SLUG,
        0,
        true,
        viewModelName
    )

    /**
     * A missing value falls back to "false"; only the text "true", in any letter case, gives true.
     */
    private suspend fun getLastPlayedCup() = (
        getAppStateUseCase(
            LAST_CUP_ANIMATION_PLAYED,
            0,
            false,
            viewModelName
        ) ?: "false"
        ).toBoolean()

    private fun setLeagueRemainingTime(remainingTime: Pair<Long?, TimeUnit>) {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    currentLeagueRemainingTime = when (remainingTime.second) {
                        TimeUnit.Second, TimeUnit.Minute -> {
                            resourceProvider.getString(
                                R.string.remaining_time_less_than_an_hour,
                                remainingTime.first.toString()
                            )
                        }
                        TimeUnit.Hour -> {
                            resourceProvider.getString(
                                R.string.remaining_time_n_hour,
                                remainingTime.first.toString()
                            )
                        }
                        TimeUnit.Day -> {
                            resourceProvider.getString(
                                R.string.remaining_time_n_day,
                                remainingTime.first.toString()
                            )
                        }
                        TimeUnit.Month -> {
                            resourceProvider.getString(
                                R.string.remaining_time_n_month,
                                remainingTime.first.toString()
                            )
                        }
                        else -> null
                    }
                )
            }
        }
    }

    /**
     * Emits through `uiAction`, which `init` and `onScreenOnTop` both use when the network is
     * missing.
     */
    private fun showNetworkErrorSnackBar() = Launch {
        _uiAction.emit(
            LeagueUiAction.ShowSnackBar(
                SnackBarData(
                    message = resourceProvider.getString(R.string.loading_description_network_error),
                    icon = R.drawable.ic_snackbar_error
                )
            )
        )
    }

    /**
     * Refetches only when the screen comes back on top and `isScreenOnTop` was exactly false
     * before.
     */
    fun onScreenOnTop(isVisible: Boolean) {
        if (isVisible && state.value.isScreenOnTop == false) {
            if (!networkAvailable) {
                showNetworkErrorSnackBar()
            }
            getData()
        }

        // Stops collecting while the screen is hidden.
        if (!isVisible) {
            leaderBoardsJob?.cancel()
        }

        // Every call turns the rank animation off, so returning to the screen does not replay it.
        _state.update {
            it.copy(isLeaderboardAnimationEnabled = false, isScreenOnTop = isVisible)
        }
    }

    /**
     * the ranking process:
     * first we read the saved old ranking if there is any
     * then use it to create a fake ranking
     * then show for [RANKING_CHANGED_UI_SHOWING_TIME] the changing ranking
     * then use the real ranking
     */
    private suspend fun updateList() {
        // The saved rank is stored per leaderboard id, so each leaderboard is compared only with
        // its own previous rank.
        val myRankInLeagueString = getAppStateUseCase(
            LEAGUE_LEADERBOARD_MY_RANK,
            state.value.leaderBoard?.id ?: 0,
            true,
            viewModelName
        )
        val myRankInLeague = myRankInLeagueString?.toInt() ?: 0
        val currentRanking = state.value.leaderBoard?.participants ?: emptyList()
        // If the user is missing from the list or has no ranking, 1 is used and later saved.
        val myCurrentRanking = currentRanking.find { it.id == state.value.userId }?.ranking ?: 1
        val myIndex = currentRanking.indexOfFirst { it.id == state.value.userId }
        // Animates only when a rank was saved, the user is found but not first in the list, and
        // the rank has changed.
        val animateRankChange = myRankInLeague > 0 && myIndex > 0 && myCurrentRanking != myRankInLeague
        if (animateRankChange) {
            // Builds the old order by moving the user back to the saved rank and renumbering.
            // Example: A,B,Me,D with saved rank 1 gives Me,A,B,D ranked 1 to 4. A saved rank past
            // the end, such as 10, places the user last.
            val previousRanking = currentRanking.toMutableList().let {
                val item = it.removeAt(myIndex)
                it.add(kotlin.math.min(it.size, myRankInLeague - 1), item)
                it.mapIndexed { index, participantModel ->
                    participantModel.copy(ranking = index + 1)
                }
            }
            _state.update {
                it.copy(
                    leaderBoard = it.leaderBoard?.copy(participants = previousRanking.toImmutableList()),
                    isLeaderboardAnimationEnabled = false
                )
            }
            // Keeps the old order on screen briefly, with animation off, before switching.
            delay(RANKING_SAVING_LATENCY)

            // Keeps the current order but shows the old rank numbers (A=2, B=3, Me=1, D=4 in the
            // example) with animation on, so the UI can animate toward the real ranks.
            _state.update {
                val finalList = currentRanking.map {
                    it.copy(
                        ranking = previousRanking.find { previous -> previous.id == it.id }?.ranking
                    )
                }
                it.copy(
                    leaderBoard = it.leaderBoard?.copy(participants = finalList.toImmutableList()),
                    isLeaderboardAnimationEnabled = true
                )
            }
            delay(RANKING_CHANGED_UI_SHOWING_TIME)
        }

        // Applies the real participants. The shown league becomes its index in `leagues`, or 0 if
        // it is not found, and the animation flag stays on only when a rank change was animated.
        _state.update {
            val shownLeaderBoard = it.leaderBoard
            it.copy(
                leaderBoard = shownLeaderBoard?.copy(
                    participants = currentRanking.toImmutableList()
                ),
                lastLeagueIndex = it.lastLeagueIndex,
                currentLeagueIndex = shownLeaderBoard?.let { leaderBoard ->
                    it.leagues.indexOf(leaderBoard.league)
                }?.takeIf { index -> index != -1 } ?: 0,
                playCupAnimation = !getLastPlayedCup(),
                isLeaderboardAnimationEnabled = animateRankChange
            )
        }
        // The cup flag is read above before it is written here, so the current pass can still play
        // the animation. It is marked as played only when the leaderboard has no league or is
        // closed.
        if (state.value.leaderBoard?.league == null || state.value.leaderBoard?.state == LeaderboardState.CLOSED) {
            setAppStateUseCase(
                LAST_CUP_ANIMATION_PLAYED,
                0,
                "true",
                viewModelName,
                false
            )
        }

        // The saved slug sets the starting league index on the next `processSuccessData` pass.
        state.value.leaderBoard?.leagueSlug?.let { slug ->
            setAppStateUseCase(
                LAST_LEADERBOARD_SLUG,
                0,
                slug,
                viewModelName,
                true
            )
        }

        // Saved last, so the comparison at the top of this method always uses the rank from the
        // previous pass.
        setAppStateUseCase(
            LEAGUE_LEADERBOARD_MY_RANK,
            state.value.leaderBoard?.id ?: 0,
            myCurrentRanking.toString(),
            viewModelName,
            true
        )
    }

    companion object {
        /**
         * 2500 ms is how long the changing ranks stay on screen, and 300 ms is how long the old
         * order is shown first.
         */
        private const val RANKING_CHANGED_UI_SHOWING_TIME = 2500L
        private const val RANKING_SAVING_LATENCY = 300L
    }
}
