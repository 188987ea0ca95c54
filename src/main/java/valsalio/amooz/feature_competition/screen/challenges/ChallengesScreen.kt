/*
 * Shows the competition screen as a scrolling list with daily, friendly and monthly quests, plus a
 * bottom sheet for friendly-quest actions. It is split into three overloads. The outer one gets a
 * ChallengesViewModel from Hilt, and the middle one reads the view model's state with lifecycle
 * awareness and turns its methods into callbacks. The inner one only renders the state and reports
 * events upward, so it can be used without a view model. One-shot navigation events come in
 * through the uiAction SharedFlow rather than the state.
 */
package valsalio.amooz.feature_competition.screen.challenges

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialog
import valsalio.amooz.common.component.bottomSheetDialog.rememberBottomSheetDialogState
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.onResume
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_competition.component.ChallengeTitle
import valsalio.amooz.feature_competition.component.DailyQuests
import valsalio.amooz.feature_competition.component.FriendlyQuest
import valsalio.amooz.feature_competition.component.FriendlyQuestActionSheet
import valsalio.amooz.feature_competition.component.MonthlyQuest
import valsalio.amooz.feature_competition.model.FriendlyQuestMessageModel

/**
 * Navigation entry point: callers pass only navigation callbacks, and the view model is resolved
 * here.
 */
@Composable
fun ChallengesScreen(
    onAddNewFriends: () -> Unit,
    openMonthlyChallenge: (Int) -> Unit,
    onOpenOtherProfile: (userId: Int) -> Unit,
    onOpenProfile: () -> Unit,
    onOpenFriendQuest: () -> Unit,
    onOpenCrisp: () -> Unit
) {
    val viewModel: ChallengesViewModel = hiltViewModel()
    ChallengesScreen(
        viewModel,
        onAddNewFriends,
        openMonthlyChallenge,
        onOpenOtherProfile,
        onOpenProfile,
        onOpenFriendQuest,
        onOpenCrisp
    )
}

/**
 * Connects a given view model to the stateless overload, so the view model can be supplied
 * directly instead of through Hilt.
 */
@Composable
fun ChallengesScreen(
    viewModel: ChallengesViewModel,
    onAddNewFriends: () -> Unit,
    openMonthlyChallenge: (Int) -> Unit,
    onOpenOtherProfile: (userId: Int) -> Unit,
    onOpenProfile: () -> Unit,
    onOpenFriendQuest: () -> Unit,
    onOpenCrisp: () -> Unit
) {
    val state by rememberStateWithLifecycle(viewModel.state)
    val uiAction = viewModel.uiAction
    val owner = LocalLifecycleOwner.current
    // Hooked to the current lifecycle owner's resume, so returning to the screen can trigger the
    // friend-quest completion check again.
    onResume(owner) {
        viewModel.checkFriendQuestCompletion()
    }
    // The quest action is wrapped in a lambda, while the progress-animation and retry handlers are
    // passed as method references to the view model.
    ChallengesScreen(
        state,
        uiAction,
        onAddNewFriends,
        { viewModel.onFriendlyQuestAction(it) },
        openMonthlyChallenge,
        viewModel::onProgressAnimFinished,
        onOpenOtherProfile,
        onOpenProfile,
        onOpenFriendQuest,
        viewModel::onRetryClick,
        onOpenCrisp
    )
}

/**
 * Stateless overload: everything it shows comes from state, and every user event leaves through
 * the callback parameters.
 */
@Composable
fun ChallengesScreen(
    state: ChallengesState,
    uiAction: SharedFlow<ChallengesUiAction>,
    onAddNewFriends: () -> Unit,
    onFriendlyQuestAction: (FriendlyQuestMessageModel?) -> Unit,
    openMonthlyChallenge: (Int) -> Unit,
    onProgressAnimFinished: (id: Int) -> Unit,
    onOpenOtherProfile: (userId: Int) -> Unit,
    onOpenProfile: () -> Unit,
    onOpenFriendQuest: () -> Unit,
    onRetryClick: () -> Unit,
    onOpenCrisp: () -> Unit
) {

    // A scope tied to this composition, needed because showing and hiding the bottom sheet are
    // launched as coroutines from click handlers.
    val coroutineScope = rememberCoroutineScope()

    val friendlyQuestActionSheetState = rememberBottomSheetDialogState()

    TrackScreenViewEvent("challenges", "top_view")

    // Keyed on Unit, so collection starts once when the screen enters composition and is not
    // restarted on recomposition. Collection stops when the screen leaves composition.
    LaunchedEffect(Unit) {
        uiAction.collect {
            when (it) {
                ChallengesUiAction.NavigateToFriendQuest -> {
                    onOpenFriendQuest()
                }
            }
        }
    }
    // On shake, hand an empty report to the detector's report callback
    LocalShakeDetectorProvider.current.apply {
        dataShakeDetected = {
            it(ReportModel())
        }
    }
    // The Sentry tag labels this screen, and loadingBoxState lets the scaffold show its loading or
    // retry box around the content.
    BaseScaffold(
        modifier = Modifier.sentryTag("screen_quests"),
        loadingBoxState = state.loadingBoxState,
        onRetryClick = onRetryClick,
        onOpenCrisp = onOpenCrisp,
        backgroundColor = MainTheme.colors.background,
        bottomSheetDialog = {
            BottomSheetDialog(
                state = friendlyQuestActionSheetState,
            ) {
                // getOrNull gives null for a missing first or second participant, or when there is
                // no friendly quest, instead of throwing.
                FriendlyQuestActionSheet(
                    state.friendlyQuestModel?.participants?.getOrNull(0),
                    state.friendlyQuestModel?.participants?.getOrNull(1),
                    state.friendlyQuestActionMessages,
                    {
                        // The sheet's hide() is called before the chosen message is passed on, in
                        // the same coroutine, so the action runs only after hide() returns.
                        coroutineScope.launch {
                            friendlyQuestActionSheetState.hide()
                            onFriendlyQuestAction(it)
                        }
                    },
                    {
                        // The dismiss callback only closes the sheet and sends no action.
                        coroutineScope.launch {
                            friendlyQuestActionSheetState.hide()
                        }
                    }
                )
            }
        }
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            item {
                // No time label is shown while there are no daily quests. Remaining times below 2
                // (for example 0 or 1) show the less-than-an-hour text with argument 1. A value of
                // 5 shows the hours-left text with 5.
                val timeLeftText = if (state.dailyQuests.isNotEmpty()) {
                    if (state.dailyQuestsRemainingTime < 2) {
                        stringResource(R.string.lessThanOneHourLeft, 1)
                    } else {
                        stringResource(R.string.hourLeft, state.dailyQuestsRemainingTime)
                    }
                } else {
                    null
                }
                ChallengeTitle(
                    endDateText = timeLeftText,
                    title = stringResource(R.string.dailyChallenge)
                )
            }
            item {
                DailyQuests(
                    list = state.dailyQuests,
                    lastProgressList = state.dailyQuestsProgress
                )
            }
            // The top padding adds extra space above the friendly section, on top of the list's
            // 16dp item spacing.
            item {
                ChallengeTitle(
                    modifier = Modifier.padding(top = 10.dp),
                    endDateText = state.friendlyQuestTime,
                    title = stringResource(R.string.challenge_friendly_title)
                )
            }
            // The action button only opens the bottom sheet; the actual quest action is sent later
            // from the sheet's selection callback.
            item {
                FriendlyQuest(
                    model = state.friendlyQuestModel,
                    messageStatus = state.friendlyQuestModel?.messageStatus,
                    questExpired = state.friendlyQuestExpired,
                    onAddNewFriends = onAddNewFriends,
                    onFriendlyAction = {
                        coroutineScope.launch { friendlyQuestActionSheetState.show() }
                    },
                    onOpenOtherProfile = onOpenOtherProfile,
                    onOpenProfile = onOpenProfile
                )
            }
            // The monthly card reports the id of the challenge whose progress animation finished,
            // so the view model can record that it has played.
            item {
                MonthlyQuest(
                    model = state.monthlyChallengeModel,
                    openMonthlyChallenge = openMonthlyChallenge,
                    onProgressAnimFinished = onProgressAnimFinished
                )
            }
            // Adds extra space after the last card, on top of the list's 16dp content padding.
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
