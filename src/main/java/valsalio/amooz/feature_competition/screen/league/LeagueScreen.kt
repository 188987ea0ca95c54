/*
 * Renders the league screen: a row of leagues, a hint with the remaining time, and either the
 * leaderboard or an empty "no league" placeholder. Three LeagueScreen overloads chain together.
 * The first obtains the view model through Hilt. The second reads the view model's state and wires
 * its callbacks. The third takes only state and lambdas and draws the UI. One-shot actions arrive
 * on a SharedFlow of LeagueUiAction and are handled in a LaunchedEffect. A result action is routed
 * through a wrapped callback so the view model records it before navigation happens.
 */
package valsalio.amooz.feature_competition.screen.league

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.isOnTop
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_competition.component.LeaderboardList
import valsalio.amooz.feature_competition.component.LeagueRowList
import valsalio.amooz.feature_competition.model.LeaderboardState

/**
 * Entry point for navigation; callers pass only navigation lambdas and the view model is resolved
 * here.
 */
@Composable
fun LeagueScreen(
    onShowLeagueResult: () -> Unit,
    onOpenOtherProfile: (userId: Int) -> Unit,
    onOpenCrisp: () -> Unit,
    onOpenProfile: () -> Unit,
) {
    // hiltViewModel() gets a LeagueViewModel from the current ViewModelStoreOwner, so
    // recompositions reuse the same instance instead of creating a new one.
    LeagueScreen(
        viewModel = hiltViewModel(),
        onShowLeagueResult = onShowLeagueResult,
        onOpenOtherProfile = onOpenOtherProfile,
        onOpenCrisp = onOpenCrisp,
        onOpenProfile = onOpenProfile,
    )
}

/**
 * Bridges LeagueViewModel to the stateless overload; owner defaults to the composition's
 * LifecycleOwner and is only used for the on-top callback.
 */
@Composable
fun LeagueScreen(
    viewModel: LeagueViewModel,
    onShowLeagueResult: () -> Unit,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    onOpenOtherProfile: (userId: Int) -> Unit,
    onOpenCrisp: () -> Unit,
    onOpenProfile: () -> Unit,
) {
    // Delegated with by, so each new value of viewModel.state recomposes this function and passes
    // the fresh LeagueState down.
    val state by rememberStateWithLifecycle(stateFlow = viewModel.state)
    // Changes in the owner's on-top status are forwarded to onScreenOnTop on the view model.
    owner.isOnTop(onChange = viewModel::onScreenOnTop)
    // onShowLeagueResult is wrapped so setResultScreenShowed runs on the view model first and the
    // outer navigation callback runs after it.
    LeagueScreen(
        state = state,
        uiAction = viewModel.uiAction,
        onOpenOtherProfile = onOpenOtherProfile,
        onOpenProfile = onOpenProfile,
        onOpenCrisp = onOpenCrisp,
        onRetryClick = viewModel::onRetryClick,
        onShowLeagueResult = {
            viewModel.setResultScreenShowed()
            onShowLeagueResult()
        },
    )
}

/**
 * Stateless overload: everything shown comes from the LeagueState passed in, and every user action
 * leaves through the lambdas.
 */
@Composable
fun LeagueScreen(
    state: LeagueState,
    uiAction: SharedFlow<LeagueUiAction>,
    onOpenOtherProfile: (userId: Int) -> Unit,
    onOpenProfile: () -> Unit,
    onOpenCrisp: () -> Unit,
    onRetryClick: () -> Unit,
    onShowLeagueResult: () -> Unit,
) {
    val snackBar = LocalSnackBarProvider.current
    // Logs a screen view with the "league" and "top_view" names.
    TrackScreenViewEvent("league", "top_view")
    // Keyed on Unit, so collection starts once when entering composition and is cancelled on
    // leaving it. A later recomposition with a different uiAction or callback does not restart it;
    // the values captured the first time keep being used.
    LaunchedEffect(Unit) {
        uiAction.collect {
            when (it) {
                is LeagueUiAction.ShowSnackBar -> {
                    snackBar.showMessage(it.data)
                }

                // Goes through the wrapped callback, so the view model is marked as having shown
                // the result before navigating.
                LeagueUiAction.ShowLeagueResult -> {
                    onShowLeagueResult()
                }
            }
        }
    }
    val shakeDetector = LocalShakeDetectorProvider.current
    // Re-registered on every composition. When a shake is detected, the handler receives a
    // function and calls it with a new default ReportModel.
    shakeDetector.setDataShakeDetected {
        it(ReportModel())
    }
    // Only the Error loading state gets bottom padding. This keeps the error box above the
    // navigation bar plus a 16 dp margin; every other state gets 0 dp.
    val isError = state.loadingBoxState == LoadingBoxState.Error
    val navigationBars = WindowInsets.navigationBars
    val density = LocalDensity.current
    val bottomInset = navigationBars.getBottom(density).pxToDp() + 16.dp
    val modifier = Modifier
        .fillMaxSize()
        .padding(
            bottom = if (isError) bottomInset else 0.dp
        )
        .sentryTag("screen_league")
    BaseScaffold(
        modifier = modifier,
        backgroundColor = MainTheme.colors.background,
        loadingBoxState = state.loadingBoxState,
        onRetryClick = onRetryClick,
        onOpenCrisp = onOpenCrisp,
        content = { paddingValues ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // True when the leaderboard is null, has no league, is CLOSED, or has no
                // participants. For example, an open leaderboard with a league but zero
                // participants still counts as noLeague and shows the placeholder.
                val noLeague = 
                    !(state.leaderBoard?.league != null && state.leaderBoard.state != LeaderboardState.CLOSED && !state.leaderBoard.participants.isEmpty())
                val hasLeague = !noLeague
                // With needToShowResult true and isResultShown false, none of this block renders
                // and only the bottom spacer appears until the result has been shown.
                if (state.isResultShown || !state.needToShowResult) {
                    // Without a league, the row list gets 16 dp on each side and toIndex is forced
                    // to 0. With a league it gets no padding and toIndex is currentLeagueIndex.
                    val edgePadding = if (noLeague) 16.dp else 0.dp
                    val currentIndex = if (noLeague) 0 else state.currentLeagueIndex
                    // The current-league title appears only when a league exists and the current
                    // index differs from the last one. For example, current 2 and last 1 shows it;
                    // current 2 and last 2 hides it.
                    val isNotLastLeague 
                        = state.currentLeagueIndex != state.lastLeagueIndex && hasLeague
                    // Without a league the rows are disabled, not scrollable and not auto-scrolled
                    // to a selection.
                    LeagueRowList(
                        modifier = Modifier.padding(vertical = 16.dp),
                        list = state.leagues,
                        fromIndex = state.lastLeagueIndex,
                        toIndex = currentIndex,
                        showCurrentLeagueTitle = isNotLastLeague,
                        disableLeagues = noLeague,
                        scrollToSelected = hasLeague,
                        scrollable = hasLeague,
                        listStartPadding = edgePadding,
                        listEndPadding = edgePadding,
                    )
                    if (hasLeague) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 8.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // If a remaining time exists, the hint is the promote text only when
                            // maxRankToPromote is positive. For example, 3 gives
                            // league_rank_promote formatted with 3, while 0 or a missing league
                            // gives null. If no remaining time exists, the hint is the
                            // end-of-league title.
                            val leagueHint: String? 
                                = if (state.currentLeagueRemainingTime != null) {
                                val maxRankToPromote = 
                                    state.leaderBoard?.league?.maxRankToPromote ?: 0
                                if (maxRankToPromote > 0) {
                                    stringResource(
                                        id = R.string.league_rank_promote,
                                        formatArgs = *arrayOf(maxRankToPromote),
                                    )
                                } else {
                                    null
                                }
                            } else {
                                stringResource(id = R.string.end_of_league_title)
                            }
                            if (leagueHint != null) {
                                Text(
                                    text = leagueHint,
                                    style = MainTheme.typography.faTag.copy(
                                        color = MainTheme.colors.grey2,
                                        textAlign = TextAlign.Center,
                                        textDirection = TextDirection.ContentOrRtl,
                                    ),
                                )
                                // The spacer sits inside the null check, so no gap is left when
                                // there is no hint.
                                Spacer(Modifier.height(8.dp))
                            }
                            // A null remaining time falls back to the competition_end string, so
                            // that case shows both end_of_league_title and competition_end.
                            val remainingTime = state.currentLeagueRemainingTime 
                                ?: stringResource(id = R.string.competition_end)
                            Text(
                                text = remainingTime,
                                style = MainTheme.typography.faSubtitle1.copy(
                                    color = MainTheme.colors.accent1Main,
                                    textAlign = TextAlign.Center,
                                    textDirection = TextDirection.ContentOrRtl,
                                ),
                            )
                        }
                    }
                    // Both branches use weight(1f) so the placeholder or leaderboard takes the
                    // column height left over after the rows and hint.
                    if (noLeague) {
                        NoLeagueState(
                            modifier = Modifier
                                .weight(1.0f)
                                .padding(
                                    start = 16.dp,
                                    top = 16.dp,
                                    end = 16.dp,
                                    bottom = 32.dp
                                ),
                            playCupAnimation = state.playCupAnimation == true
                        )
                    } else {
                        // Only reached when noLeague is false, which means leaderBoard is non-null
                        // here.
                        LeaderboardList(
                            modifier = Modifier
                                .weight(1.0f)
                                .padding(top = 16.dp),
                            model = state.leaderBoard,
                            userId = state.userId,
                            isAnimationEnabled = state.isLeaderboardAnimationEnabled,
                            onOpenOtherProfile = onOpenOtherProfile,
                            onOpenProfile = onOpenProfile,
                        )
                    }
                }
                // Always added, including when the content block above is hidden while a result is
                // pending.
                Spacer(Modifier.height(48.dp))
            }
        }
    )
}

/**
 * Placeholder for the no-league case: a trophy animation above a centred title and description.
 * playCupAnimation decides whether the animation moves or stays on its last frame.
 */
@Composable
private fun NoLeagueState(
    modifier: Modifier = Modifier,
    playCupAnimation: Boolean,
) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.lottie_file_trophy)
    )
    // Progress advances whether or not playCupAnimation is set; the flag only chooses below
    // whether that progress is used.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
    )
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Progress is passed as a lambda. When playCupAnimation is false it returns 1f, which pins
        // the animation to its end frame.
        LottieAnimation(
            composition = composition,
            progress = { if (playCupAnimation) progress else 1f },
            modifier = Modifier.size(192.dp),
        )
        Spacer(Modifier.height(24.dp))
        // Title text is centred, and TextDirection.ContentOrRtl lays text out right-to-left unless
        // its content says otherwise.
        Text(
            text = stringResource(id = R.string.league_not_started_title),
            modifier = Modifier.fillMaxWidth(),
            style = MainTheme.typography.faSubtitle1.copy(
                color = MainTheme.colors.grey1,
                textAlign = TextAlign.Center,
                textDirection = TextDirection.ContentOrRtl,
            ),
        )
        Spacer(Modifier.height(8.dp))
        // The description uses a lighter placeholder style and colour than the title above it.
        Text(
            text = stringResource(id = R.string.league_not_started_description),
            modifier = Modifier.fillMaxWidth(),
            style = MainTheme.typography.faPlaceholder.copy(
                color = MainTheme.colors.grey3,
                textAlign = TextAlign.Center,
                textDirection = TextDirection.ContentOrRtl,
            ),
        )
    }
}
