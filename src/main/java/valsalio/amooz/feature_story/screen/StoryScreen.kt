package valsalio.amooz.feature_story.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.component.CustomAlertDialog
import valsalio.amooz.common.component.ProgressiveHeader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.navType.SessionResultNavType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shared.HintScaffold
import valsalio.amooz.feature_shared.component.column_match.ui.ColumnMatch
import valsalio.amooz.feature_shared.component.column_match.ui.rememberColumnMatchState
import valsalio.amooz.feature_story.component.ChatBubbleWithAvatar
import valsalio.amooz.feature_story.mapper.toColumnMatchModel
import valsalio.amooz.feature_story.model.StoryModel
import valsalio.amooz.feature_story.model.StoryOptionModel
import valsalio.amooz.feature_story.model.StoryType

/**
 * The story session: its lines appear one after another as the reader goes on, question lines
 * wait for their answer (a choice, the arranged phrases or the matched pairs) before Next is
 * enabled, and the end of the story hands its score and XP to [onDone] for the session result.
 */
@Composable
fun StoryScreen(
    viewModel: StoryScreenViewModel = hiltViewModel(),
    onExit: () -> Unit,
    onDone: (SessionResultNavType) -> Unit,
    onReport: (ReportModel) -> Unit,
) {
    val state by rememberStateWithLifecycle(viewModel.state)
    val snackBar = LocalSnackBarProvider.current
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()

    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect(StoryScreenEventCollector(snackBar))
    }
    // Each new line scrolls the story to its end.
    LaunchedEffect(state.storyProcess) {
        ScrollToEnd(state, scrollState)
    }
    // A finished story goes on to its result once.
    LaunchedEffect(state.isFinished) {
        if (state.isFinished) {
            onDone(
                SessionResultNavType(
                    lessonId = state.lessonId,
                    sessionId = state.sessionId,
                    sessionType = "Story",
                    xp = state.xp,
                    score = state.score,
                    isBoost = state.isBoost,
                    xpLimitation = state.xpLimitation.name,
                    isOpenerExam = false,
                    isPassed = true,
                )
            )
        }
    }

    HintScaffold(
        modifier = Modifier.background(MainTheme.colors.questionBackground),
        topBar = {
            ProgressiveHeader(
                text = state.storyTitle,
                progress = state.percentage / 100f,
                onActionClick = { viewModel.showExitDialog(true) },
            )
        },
        controller = viewModel.mediaController,
        onHintClicked = viewModel::eventQuestionHintClicked,
        scrollState = scrollState,
        backgroundColor = MainTheme.colors.questionBackground,
        bottomBar = {
            RoundedButton(
                modifier = Modifier.padding(16.dp),
                enabled = state.isNextEnable,
                text = stringResource(R.string.continue_text),
                onClick = viewModel::onContinue,
            )
        },
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Only the lines reached so far are shown.
            state.story.forEachIndexed { index, line ->
                if (index > state.storyProcess) return@forEachIndexed
                val lineState = state.storyState.getOrNull(index) ?: StoryState()
                StoryLine(
                    line = line,
                    lineState = lineState,
                    isCurrent = index == state.storyProcess,
                    viewModel = viewModel,
                )
            }
            Spacer(Modifier.height(80.dp))
        }
        if (state.showExitDialog) {
            CustomAlertDialog(
                title = stringResource(R.string.exitQuiz),
                description = stringResource(R.string.exitQuizDescription),
                confirmText = stringResource(R.string.exitQuiz),
                dismissText = stringResource(R.string.back),
                confirmColor = MainTheme.colors.error,
                onConfirm = { scope.launch { exitAfterDelay(viewModel, onExit) } },
                onDismiss = { viewModel.showExitDialog(false) },
            )
        }
    }
}

@Composable
private fun StoryLine(
    line: StoryModel,
    lineState: StoryState,
    isCurrent: Boolean,
    viewModel: StoryScreenViewModel,
) {
    // Phrase and arrange lines become answerable once their audio has played (VoicePlayed).
    val answering = isCurrent && (lineState.storyItemState == StoryItemState.Answering ||
        lineState.storyItemState == StoryItemState.VoicePlayed)
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (line.storyTextModel != null) ChatBubbleWithAvatar(line)
        when (line.storyType) {
            StoryType.SELECT_PHRASE_QUESTION,
            StoryType.MULTIPLE_CHOICE_QUESTION,
            StoryType.ARRANGE_QUESTION -> line.storyOptionsModel?.forEach { option ->
                StoryOption(
                    option = option,
                    selected = lineState.selectedItem == option,
                    disabled = option in lineState.disabledList,
                    enabled = answering,
                    onItemSelected = viewModel::onItemSelected,
                )
            }

            StoryType.MATCH_QUESTION, StoryType.LISTEN_MATCH_QUESTION -> {
                val matchState = rememberColumnMatchState(
                    model = line.storyOptionsModel.toColumnMatchModel(),
                    onPlayAudio = viewModel::onPlayMatchItemAudio,
                    onMatchSelected = viewModel::onMatchSelected,
                    onAllItemsSelected = viewModel::onAllMatchItemsSelected,
                )
                ColumnMatch(
                    modifier = Modifier.fillMaxWidth(),
                    state = matchState,
                    isEnabled = answering,
                    voiceAnimationPlayback = line.storyType == StoryType.LISTEN_MATCH_QUESTION,
                )
            }

            else -> Unit
        }
    }
}

@Composable
private fun StoryOption(
    option: StoryOptionModel,
    selected: Boolean,
    disabled: Boolean,
    enabled: Boolean,
    onItemSelected: (StoryOptionModel) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp)
            .background(
                if (disabled) MainTheme.colors.disable else MainTheme.colors.whiteFlexible,
                MainTheme.shapes.round10
            )
            .border(2.dp, if (selected) MainTheme.colors.systemColorBlue else Color.Transparent, MainTheme.shapes.round10)
            .storyLineClickable(enabled && !disabled, option, onItemSelected),
    ) {
        StoryOptionText(option)
    }
}
