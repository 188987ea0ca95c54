/*
 * Renders a tip page from an ordered list of typed content blocks. The page has a header with a
 * report menu and, when the tip is opened from a lesson, a continue button. The public entry gets
 * a Hilt view model and delegates to the internal overload. That overload reads the view model's
 * state through rememberStateWithLifecycle and binds its methods as callbacks. The stateless
 * overload then draws everything from its parameters. One-off events come from a SharedFlow
 * collected in a LaunchedEffect and either move on to the next session or show a snack bar
 * message, while a single scroll state is shared by the scaffold and the content column.
 */
package valsalio.amooz.feature_tips.screen

import valsalio.amooz.common.compose.LocalSnackBarProvider
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R as CommonR
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.component.SnackBarHostState
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.util.compose.rememberScrollContext
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_shared.HintScaffold
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_shared_domain.VideoController
import valsalio.amooz.feature_tips.component.TipDialog
import valsalio.amooz.feature_tips.component.TipExample
import valsalio.amooz.feature_tips.component.TipHeader
import valsalio.amooz.feature_tips.component.TipMedia
import valsalio.amooz.feature_tips.component.TipSeparator
import valsalio.amooz.feature_tips.component.TipSpace
import valsalio.amooz.feature_tips.component.TipTable
import valsalio.amooz.feature_tips.component.TipText
import valsalio.amooz.feature_tips.model.TipTypeModel

/**
 * Public entry that needs only navigation callbacks. It passes a Hilt-provided view model to the
 * internal overload.
 */
@Composable
fun TipsScreen(
    onOpenCrisp : () -> Unit,
    onExit : () -> Unit,
    continueToNextSession : () -> Unit,
    onReport : (ReportModel) -> Unit
) {
    TipsScreen(
        viewModel = hiltViewModel(),
        onExit = onExit,
        onOpenCrisp = onOpenCrisp,
        continueToNextSession = continueToNextSession,
        onReport = onReport
    )
}

/**
 * Binds the view model to the stateless overload. The view model defaults to a Hilt instance but
 * can be passed in explicitly.
 */
@Composable
internal fun TipsScreen(
    viewModel : TipsScreenViewModel = hiltViewModel(),
    onExit : () -> Unit,
    onOpenCrisp : () -> Unit,
    continueToNextSession : () -> Unit,
    onReport : (ReportModel) -> Unit
) {
    // The state is read through .value each time this composable recomposes, so the stateless
    // overload always gets the latest TipsScreenState.
    val state = rememberStateWithLifecycle(viewModel.state)
    // The combined exit lambda calls viewModel.onExit() before the caller's onExit. The view model
    // therefore handles the exit before navigation happens, for both the back key and the header
    // close action.
    TipsScreen(
        state = state.value,
        uiEvent = viewModel.uiEvent,
        onExit = {
            viewModel.onExit()
            onExit()
        },
        mediaController = viewModel.mediaController,
        videoController = viewModel.videoController,
        onContinue = viewModel::onContinue,
        onOpenCrisp = onOpenCrisp,
        onRetryClick = viewModel::onRetryClick,
        continueToNextSession = continueToNextSession,
        onReport = onReport,
        onHintClicked = viewModel::eventQuestionHintClicked,
        onTipScreenView = viewModel::eventTipScreenView,
    )
}
/**
 * Stateless screen. Everything it shows or does comes from its parameters, so a new
 * TipsScreenState value is the only way the content changes.
 */
@Composable
fun TipsScreen(
    state : TipsScreenState,
    uiEvent : SharedFlow<TipScreenEvent>,
    onExit : () -> Unit,
    mediaController : MediaController?,
    videoController : VideoController?,
    onContinue : () -> Unit,
    onOpenCrisp : () -> Unit,
    onRetryClick : () -> Unit,
    continueToNextSession : () -> Unit,
    onReport : (ReportModel) -> Unit,
    onHintClicked : (tag: String) -> Unit,
    onTipScreenView : () -> Unit,
) {
    // One scroll state is remembered across recompositions. It is handed to HintScaffold and to
    // the column's verticalScroll, so both work with the same scroll position.
    val scrollState = rememberScrollState()
    rememberScrollContext(scrollState)
    val snackBarHostState = remember {
        SnackBarHostState()
    }
    // Local visibility of the options menu. The header's second action toggles it, and both
    // dismissing the menu and choosing report set it back to false.
    var dropDownMenuVisible by remember {
        mutableStateOf(false)
    }
    // The handler is keyed on onExit, so its lambda is rebuilt only when onExit changes. System
    // back follows the same exit path as the header's action button.
    BackHandler(onBack = remember(onExit) { { onExit() } })
    val snackBar = LocalSnackBarProvider.current
    // Keyed on Unit, so this runs once while the screen stays in composition. It logs the screen
    // view once, then collects events until leaving composition cancels the coroutine. The
    // callbacks it captured at first composition are the ones it uses.
    LaunchedEffect(Unit) {
        onTipScreenView()
        uiEvent.collect { event ->
            when (event) {
                is TipScreenEvent.ContinueToNextSession -> continueToNextSession()
                is TipScreenEvent.ShowSnackBar -> snackBar.showMessage(event.data)
            }
        }
    }
    // A shake gesture hands a report for the current tip to the detector's callback
    LocalShakeDetectorProvider.current.setDataShakeDetected {
        // The setter runs on every recomposition, so the shake callback always reports the current
        // tipId. The "tip" type matches the report sent from the menu.
        it(ReportModel(state.tipId, "tip"))
    }
    // The header title falls back to a default string when titleTip is null. A null hint tag is
    // passed on as an empty string. Retry, loading state and both media controllers go straight to
    // the scaffold.
    HintScaffold(
        topBar = {
            SimpleHeader(
                title = state.titleTip
                    ?: stringResource(id = CommonR.string.default_tip_title),
                secondIconContent = {
                    TipOptionsMenu(
                        dropDownMenuVisible = dropDownMenuVisible,
                        onDismissMenu = { dropDownMenuVisible = false },
                        onReport = {
                            dropDownMenuVisible = false
                            onReport(ReportModel(state.tipId, "tip"))
                        }
                    )
                },
                onActionClick = onExit,
                onSecondActionClick = if (state.loadingBoxState == LoadingBoxState.Success) {
                    // The toggle exists only once loading reaches Success; before that the action
                    // is null, so the menu cannot open during loading or error. It is
                    // re-remembered whenever visibility changes. For example, a tap when the menu
                    // is false sets it to true, and the next tap sets it back to false.
                    remember(dropDownMenuVisible) { { dropDownMenuVisible = !dropDownMenuVisible } }
                } else null
            )
        },
        loadingBoxState = state.loadingBoxState,
        scrollState = scrollState,
        onHintClicked = { onHintClicked(it.orEmpty()) },
        onRetryClick = onRetryClick,
        controller = mediaController,
        videoController = videoController,
        modifier = Modifier
            .background(MainTheme.colors.background)
            .animateContentSize(),
        bottomBar = {
            if (state.isFromLesson) {
                // The bottom bar appears only for tips opened from a lesson. The shadow and the
                // card use the same top-rounded shape so the shadow follows the corners.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(
                            elevation = 16.dp,
                            shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                        ),
                    shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
                    backgroundColor = MainTheme.colors.background
                ) {
                    // The button stays disabled until the content has loaded successfully, so
                    // onContinue cannot fire while loading or after an error.
                    Button(
                        onClick = onContinue,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = state.loadingBoxState == LoadingBoxState.Success
                    ) {
                        Text(text = stringResource(id = CommonR.string.continue_text))
                    }
                }
            }
        },
        onOpenCrisp = onOpenCrisp,
    ) {
        // Blocks are stacked vertically and scrolled through the shared scroll state.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MainTheme.colors.background)
                .verticalScroll(scrollState),
        ) {
            // Blocks are drawn in list order. The index is passed only to TipMedia, and any type
            // without a branch renders nothing.
            state.tipsData.forEachIndexed { index, it ->
                when (it.type) {
                    TipTypeModel.HEADER -> {
                        TipHeader(it)
                    }

                    TipTypeModel.EXAMPLE -> {
                        TipExample(it)
                    }

                    TipTypeModel.DIALOGUE -> {
                        TipDialog(it)
                    }

                    TipTypeModel.TEXT -> {
                        TipText(it)
                    }

                    TipTypeModel.TABLE -> {
                        TipTable(it)
                    }
                    TipTypeModel.MEDIA -> {
                        TipMedia(it, index)
                    }
                    TipTypeModel.SPACE -> {
                        TipSpace(it)
                    }
                    TipTypeModel.SEPERATOR -> {
                        TipSeparator(it)
                    }
                    else -> Unit
                }
            }
            // Leaves 24dp of empty space after the last block.
            Spacer(Modifier.height(24.dp))
        }
    }
}

/**
 * Shows the more-vert icon with a dropdown whose visibility the caller controls. The box has no
 * click handler; opening the menu comes from the header's second action.
 */
@Composable
private fun TipOptionsMenu(
    dropDownMenuVisible : Boolean,
    onDismissMenu : () -> Unit,
    onReport : () -> Unit,
) {
    // The 48dp box is the anchor the DropdownMenu positions itself against, with the 24dp icon
    // centred inside it.
    Box(
        Modifier.size(48.dp)
    ) {
        Image(
            painter = painterResource(id = CommonR.drawable.ic_more_vert),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center)
        )
        // Material's DropdownMenu takes its background from the surface color and its shape from
        // shapes.medium. Overriding both here gives the menu the app's colors and round5 corners
        // without affecting anything outside this menu.
        MaterialTheme(
            colors = MaterialTheme.colors.copy(surface = MainTheme.colors.whiteFlexible),
            shapes = MaterialTheme.shapes.copy(
                medium = MainTheme.shapes.round5
            )
        ) {
            DropdownMenu(
                expanded = dropDownMenuVisible,
                onDismissRequest = onDismissMenu,
            ) {
                // The caller's onReport closes the menu first and then sends a report for the
                // current tipId.
                DropdownMenuItem(onClick = onReport) {
                    Text(text = stringResource(id = CommonR.string.report))
                }
            }
        }
    }
}
