/*
 * Shows the league result screen and picks one of four result layouts from the state's level in
 * the league. Three overloads chain together: the first obtains the view model from Hilt, the
 * second turns its state into Compose state and wires up continue, and the third renders plain
 * values. One-shot actions arriving on the shared flow are turned into the exit or reward
 * navigation callbacks. Nothing is drawn inside the scaffold until a level is known.
 */
package valsalio.amooz.feature_competition.screen.result_league

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_competition.component.KeepLeague
import valsalio.amooz.feature_competition.component.RelegationToPreviousLeague
import valsalio.amooz.feature_competition.component.SecondTopWinners
import valsalio.amooz.feature_competition.component.TopWinners
import valsalio.amooz.feature_competition.model.MotionState

@Composable
fun ResultLeagueScreen(
    onExit: () -> Unit,
    onOpenReward: () -> Unit
) {
    // hiltViewModel scopes the instance to the current ViewModelStoreOwner, so recompositions
    // reuse the same view model.
    val viewModel = hiltViewModel<ResultLeagueViewModel>()
    ResultLeagueScreen(
        viewModel = viewModel,
        onExit = onExit,
        onOpenReward = onOpenReward
    )
}

@Composable
fun ResultLeagueScreen(
    viewModel: ResultLeagueViewModel,
    onExit: () -> Unit,
    onOpenReward: () -> Unit
) {
    // The delegate reads the current value on each access, so every new state recomposes the
    // stateless overload below.
    val state by viewModel.state.rememberStateWithLifecycle()
    ResultLeagueScreen(
        state = state,
        uiAction = viewModel.uiAction,
        onExit = onExit,
        onContinue = viewModel::onContinue,
        onOpenReward = onOpenReward
    )
}

/**
 * This overload takes only values and callbacks, so it can be driven without a view model.
 */
@Composable
fun ResultLeagueScreen(
    state: ResultLeagueState,
    uiAction: SharedFlow<LeagueResultUiAction>,
    onExit: () -> Unit,
    onContinue: () -> Unit,
    onOpenReward: () -> Unit
) {
    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves, and it keeps the callbacks captured on that first composition. A SharedFlow
    // only delivers emissions made while it is collected, apart from any replay it has.
    LaunchedEffect(Unit) {
        uiAction.collect { action ->
            when (action) {
                LeagueResultUiAction.Exit -> onExit()
                LeagueResultUiAction.GetRewards -> onOpenReward()
            }
        }
    }
    // This runs on every recomposition and registers a handler again each time; the handler
    // receives a callback and passes it a default ReportModel.
    LocalShakeDetectorProvider.current.apply { setDataShakeDetected { it(ReportModel()) } }
    TrackScreenViewEvent("league_result", "interface")
    // The background comes before the padding, so the colour also fills the status bar inset and
    // the 64dp bottom gap. The top bar slot is left empty.
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .padding(WindowInsets.statusBars.asPaddingValues())
            .padding(bottom = 64.dp)
            .sentryTag("screen_league_result"),
        topBar = {

        },
        backgroundColor = MainTheme.colors.background
    ) {
        // A null level leaves the content empty rather than showing a default layout.
        state.myLevelInLeague?.let { myLevelInLeague ->
            when (myLevelInLeague) {
                // The description fills its placeholders in order: previous league title, own
                // ranking, then the league before it. A missing title becomes an empty string, and
                // a missing ranking becomes "" instead of a number, so a rank of 12 shows as "12".
                LevelInLeague.Relegation -> RelegationToPreviousLeague(
                    title = stringResource(
                        R.string.relegation_to_previousLeague_title,
                        state.leaderBoard?.previous?.league?.title.orEmpty()
                    ),
                    description = stringResource(
                        R.string.relegation_to_previousLeague_description,
                        state.leaderBoard?.previous?.league?.title.orEmpty(),
                        state.me?.ranking ?: "",
                        state.prePriorLeague?.title.orEmpty(),
                    ),
                    logoCurrentLeague = state.leaderBoard?.previous?.league?.thumbnail,
                    nextLeagueLogo = state.prePriorLeague?.thumbnail,
                    onContinue = onContinue
                )

                // Both the description and the image come from the league the user just finished,
                // because the user stays in it.
                LevelInLeague.KeepLeague -> KeepLeague(
                    title = stringResource(R.string.keep_league_title),
                    description = stringResource(
                        R.string.keep_league_description,
                        state.me?.ranking ?: "",
                        state.leaderBoard?.previous?.league?.title.orEmpty()
                    ),
                    imageUrl = state.leaderBoard?.previous?.league?.thumbnail,
                    onContinue = onContinue
                )

                // The title and logo use the next league, while the description and image use the
                // league just finished.
                LevelInLeague.SecondTopWinner -> SecondTopWinners(
                    title = stringResource(
                        R.string.second_top_winners_title,
                        state.nextLeague?.title.orEmpty()
                    ),
                    description = stringResource(
                        R.string.second_top_winners_description,
                        state.leaderBoard?.previous?.league?.title.orEmpty(),
                        state.me?.ranking ?: "",
                        state.nextLeague?.title.orEmpty(),
                    ),
                    image = state.leaderBoard?.previous?.league?.thumbnail,
                    logoNextLeague = state.nextLeague?.thumbnail,
                    onContinue = onContinue
                )

                // The title depends on the exact rank: ranks 1, 2 and 3 each map to their own
                // string, and any other rank or a null rank gives an empty title. The subtitle
                // only says promoted when the previous motion state is PROMOTED.
                LevelInLeague.TopWinner -> {
                    TopWinners(
                        title = when (state.me?.ranking) {
                            1 -> stringResource(R.string.top_winners1_title)
                            2 -> stringResource(R.string.top_winners2_title)
                            3 -> stringResource(R.string.top_winners3_title)
                            else -> ""
                        },
                        subtitle = if (state.leaderBoard?.previous?.motionState == MotionState.PROMOTED) {
                            stringResource(R.string.top_winner_description)
                        } else {
                            stringResource(R.string.you_were_among_the_top)
                        },
                        participants = state.leaderBoard?.previous?.participants,
                        onClick = onContinue
                    )
                }
            }
        }
    }
}
