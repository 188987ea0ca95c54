/*
 * Shares one tooltip state across a Compose tree so that clickable text, buttons and calendar days
 * inside a scaffold can all open the same floating tooltip. HintScaffold remembers a ToolTipInfo
 * and provides it through a composition local, along with optional media and video controllers. It
 * also keeps the info's offset updated from the base scaffold. Each hint producer writes a new
 * toolTipState whose click frame is shifted by that offset. FloatingToolTip sits in the scaffold's
 * tooltip slot, reads the same state to draw the popup, and sends dismissing taps back through
 * secondRequest.
 */
package valsalio.amooz.feature_shared

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DrawerDefaults
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.composed
import kotlinx.coroutines.launch
import valsalio.amooz.calender.PersianChainCalender
import valsalio.amooz.calender.PersianChainCalenderStyle
import valsalio.amooz.calender.model.SimpleDate
import valsalio.amooz.common.R as CommonR
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.isFirstAndLstWordInEnglish
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.sentence.model.StyleableText
import valsalio.amooz.feature_shared.component.sentence.ui.StyleableClickableText
import valsalio.amooz.feature_shared.mapper.toClickableOffsets
import valsalio.amooz.feature_shared.mapper.toToolTipModel
import valsalio.amooz.feature_shared.model.HintsModel
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_shared_domain.PlayItem
import valsalio.amooz.feature_shared_domain.VideoController
import valsalio.amooz.feature_tool_tip.model.ToolTipModel
import valsalio.amooz.feature_tool_tip.ui.FloatingToolTip
import valsalio.amooz.feature_tool_tip.ui.ToolTip
import valsalio.amooz.log.log

/**
 * Carries the tooltip state shared by the hint producers and FloatingToolTip. Producers reach the
 * instance that HintScaffold's tooltip slot reads only when they are composed inside HintScaffold.
 */
internal val LocalScaffoldInfo: ProvidableCompositionLocal<ToolTipInfo> = compositionLocalOf { ToolTipInfo() }
/**
 * Both controllers default to null. A null media controller means newStateFrom plays nothing, and
 * a null video controller counts as no video playing.
 */
val LocalMediaControllerInfo: ProvidableCompositionLocal<MediaController?> = compositionLocalOf { null }
val LocalVideoControllerInfo: ProvidableCompositionLocal<VideoController?> = compositionLocalOf { null }

/**
 * Wraps BaseScaffold and provides the shared tooltip info and controllers to everything inside it.
 * It fills the scaffold's floating tooltip slot and records the scaffold's current offset, which
 * all producers subtract from their click frames.
 */
@Composable
fun HintScaffold(
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    isFloatingActionButtonDocked: Boolean = false,
    drawerContent: (@Composable ColumnScope.() -> Unit)? = null,
    drawerGesturesEnabled: Boolean = true,
    drawerShape: Shape =  MaterialTheme.shapes.large,
    drawerElevation: Dp = DrawerDefaults.Elevation,
    drawerBackgroundColor: Color = MaterialTheme.colors.surface,
    drawerContentColor: Color = contentColorFor(drawerBackgroundColor),
    drawerScrimColor: Color = DrawerDefaults.scrimColor,
    backgroundColor: Color = MainTheme.colors.background,
    contentColor: Color = contentColorFor(backgroundColor),
    hints : List<HintsModel>? = null,
    controller: MediaController? = null,
    videoController: VideoController? = null,
    onHintClicked : ((String?) -> Unit)? = null,
    onDrag : ((change: PointerInputChange, dragAmount: Offset) -> Unit)? = null,
    scrollState: ScrollState? = null,
    loadingBoxState: LoadingBoxState = LoadingBoxState.Success,
    @StringRes loadingErrorReason: Int? = null,
    maxSizeContent: Boolean = true,
    //title
    title: String? = null,
    description: String? = null,
    titleStyle: TextStyle = MainTheme.typography.faSubtitle1,
    descriptionStyle: TextStyle = MainTheme.typography.faTag,
    onRetryClick: (() -> Unit)? = null,
    onOpenCrisp: (() -> Unit)? = null,
    roundedButton: (@Composable () -> Unit)? = null,
    bottomSheetDialog: (@Composable () -> Unit)? = null,
    content: @Composable (BoxScope.(PaddingValues) -> Unit),
) {
    // Remembered so that the same info object survives recompositions. A new one would lose the
    // open tooltip, the stored offset and any pending second request.
    val info = remember { ToolTipInfo() }
    CompositionLocalProvider(
        LocalScaffoldInfo provides info,
        LocalMediaControllerInfo provides controller,
        LocalVideoControllerInfo provides videoController
    ) {
        // Runs on every recomposition, so linkData is reassigned each time, while hints keeps its
        // previous list whenever the hints argument is null.
        info.linkData = hints.toClickableOffsets()
        hints?.let { info.hints = it }
        // Reads back the instance provided just above, so the offset callback writes into the same
        // object the producers read.
        val localScaffoldInfo = LocalScaffoldInfo.current
        BaseScaffold(
            modifier = modifier,
            state = scaffoldState,
            topBar = topBar,
            bottomBar = bottomBar,
            snackbarHost = snackbarHost,
            floatingActionButton = floatingActionButton,
            floatingActionButtonPosition = floatingActionButtonPosition,
            isFloatingActionButtonDocked = isFloatingActionButtonDocked,
            drawerContent = drawerContent,
            drawerGesturesEnabled = drawerGesturesEnabled,
            drawerShape = drawerShape,
            drawerElevation = drawerElevation,
            drawerBackgroundColor = drawerBackgroundColor,
            drawerContentColor = drawerContentColor,
            drawerScrimColor = drawerScrimColor,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            maxSizeContent = maxSizeContent,
            loadingBoxState = loadingBoxState,
            loadingErrorReason = loadingErrorReason,
            title = title,
            description = description,
            titleStyle = titleStyle,
            descriptionStyle = descriptionStyle,
            updateCurrentOffset = { offset ->
                localScaffoldInfo.offset = offset
            },
            onRetryClick = onRetryClick,
            onOpenCrisp = onOpenCrisp,
            floatingToolTip = {
                FloatingToolTip(scrollState, onHintClicked, onDrag)
            },
            roundedButton = roundedButton,
            bottomSheetDialog = bottomSheetDialog,
            content = content,
        )
    }
}

/**
 * Draws the shared tooltip once some producer has set a click frame. It reports the clicked text
 * while the popup is visible and turns a dismissing tap into a new click request for the content
 * underneath.
 */
@Composable
fun FloatingToolTip(
    scrollState: ScrollState? = null,
    onHintClicked: ((String?) -> Unit)? = null,
    onDrag: ((PointerInputChange, Offset) -> Unit)? = null,
) {
    val state = LocalScaffoldInfo.current
    val coroutineScope = rememberCoroutineScope()
    // Nothing is drawn until a producer sets clickFrame. After a dismiss, the frame stays set and
    // only isPopupVisible turns false.
    val currentState = state.toolTipState.clickFrame
    currentState?.let { clickFrame ->
        if (state.toolTipState.isPopupVisible) {
            // Runs as part of composition, so the callback can fire on every recomposition while
            // the popup stays visible, not once per click.
            onHintClicked?.invoke(state.toolTipState.clickedText)
        }
        // On dismiss, the tap offset is local to the scaffold content, and adding state.offset
        // turns it back into root coordinates, the inverse of the subtraction the producers apply.
        // For example, (40,60) with an offset of (0,80) becomes (40,140). The popup is then
        // hidden, the point is stored, and it is forwarded to secondRequest so the text under the
        // tap can handle it.
        FloatingToolTip(
            clickFrame = clickFrame,
            extra = 0L,
            isPopupVisible = state.toolTipState.isPopupVisible,
            requestDismiss = { offset ->
                val newOffset = offset + state.offset
                newOffset.log("$newOffset currentState.offset", tag = "HintScaffold")
                state.toolTipState = state.toolTipState.copy(
                    isPopupVisible = false,
                    secondRequest = newOffset,
                )
                state.secondRequest.requestClick(offset = newOffset)
            },
            screenPadding = state.screenPadding,
            backgroundColor = MainTheme.colors.background,
            borderColor = MainTheme.colors.border,
            // Without a custom drag handler, dragging the tooltip scrolls the given scroll state
            onDrag = onDrag ?: scrollState?.let { scroll ->
                { _: PointerInputChange, dragAmount: Offset ->
                    coroutineScope.launch {
                        // scrollBy suspends, so it is launched in the remembered scope. A positive
                        // dragAmount.y scrolls the content forward by that many pixels.
                        scroll.scrollBy(dragAmount.y)
                    }
                    // Makes the lambda return Unit, matching onDrag's type, instead of the Job
                    // returned by launch.
                    Unit
                }
            } ?: { _, _ -> },
            content = {
                if (state.shouldChangeTextStyleHeader) {
                    // Used when a text or calendar producer set shouldChangeTextStyleHeader. The
                    // header style follows the first header: the English paragraph style if its
                    // first and last words are English, and the Persian style otherwise.
                    if (state.toolTipState.toolTipModel.headers.firstOrNull().isFirstAndLstWordInEnglish()) {
                        state.textStyleHeader = MainTheme.typography.enParagraph
                    } else {
                        state.textStyleHeader = MainTheme.typography.faParagraph
                    }
                }
                ToolTip(
                    modifier = Modifier,
                    toolTipModel = state.toolTipState.toolTipModel,
                    backgroundColor = Color.Transparent,
                    textStyleRow = MainTheme.typography.faSubtitle2,
                    textStyleHeader = state.textStyleHeader,
                    lineColor = MainTheme.colors.border,
                )
            }
        )
    }
}

/**
 * Shows the tooltip for a clicked span and plays its pronunciation unless a video is playing.
 */
fun LocalComposition.newStateFrom(
    clickFrame: Rect,
    exactOffset: Offset,
    clickableOffset: ClickableOffsets,
    clickedText: String?
) {
    // The key selects the content. An Int indexes tipInfo.hints and maps that hint's table, so key
    // 2 shows hints[2]. A ToolTipModel is shown as is. Any other value becomes a single header
    // from its toString, so key "apple" shows "apple".
    val toolTipModel = when (clickableOffset.key) {
        is Int -> tipInfo.hints[clickableOffset.key].hintTable.toToolTipModel()
        is ToolTipModel -> clickableOffset.key
        else -> ToolTipModel(
            headers = arrayListOf(clickableOffset.key.toString()),
        )
    }
    // Pronunciation is skipped while a video plays, so the two never overlap. A missing video
    // controller counts as not playing.
    val videoIsPlaying = videoController?.isPlaying == true
    if (!videoIsPlaying) {
        toolTipModel.pronunciation?.let { pronunciation ->
            mediaController?.playAudio(
                PlayItem(url = pronunciation, isPronunciation = true)
            )
        }
    }
    // Stores the frame relative to the scaffold by subtracting tipInfo.offset. FloatingToolTip
    // picks up the new state on its next recomposition.
    tipInfo.toolTipState = tipInfo.toolTipState.copy(
        toolTipModel = toolTipModel,
        isPopupVisible = true,
        clickFrame = clickFrame - tipInfo.offset,
        exactOffset = exactOffset,
        clickedText = clickedText,
    )
}

/**
 * Renders styled text whose clickable spans open the shared tooltip. It uses the caller's
 * clickableOffsets when given, and otherwise the scaffold's linkData built from its hints.
 */
@Composable
fun StyleableClickableTextHint(
    modifier: Modifier = Modifier,
    text: String,
    textStyles: List<StyleableText>,
    clickableOffsets: List<ClickableOffsets>? = null,
    style: TextStyle = TextStyle.Default,
    selectable: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = MainTheme.colors.grey3,
) {
    val info = LocalScaffoldInfo.current
    val controller = LocalMediaControllerInfo.current
    val vController = LocalVideoControllerInfo.current
    // Rebuilt whenever clickableOffsets or linkData change.
    val hintList = remember(clickableOffsets, info.linkData) { mutableStateOf(clickableOffsets ?: info.linkData) }
    // Lets FloatingToolTip choose the header style from the content again, undoing the fixed style
    // a HintButton click sets.
    info.shouldChangeTextStyleHeader = true
    // Each click calls newStateFrom on a LocalComposition built from this scaffold's info and
    // controllers. secondClickRequest is the same object that FloatingToolTip forwards dismissing
    // taps to.
    StyleableClickableText(
        text = text,
        modifier = modifier,
        textStyles = textStyles,
        linkData = hintList.value,
        style = style,
        overflow = overflow,
        maxLines = maxLines,
        color = color,
        secondClickRequest = info.secondRequest,
        onItemHintClick = LocalComposition(info, controller, vController)::newStateFrom
    )
}

/**
 * Makes its content open the shared tooltip with the text from getSampleText. The popup is
 * anchored to the box's bounds in the root, shifted by the scaffold offset.
 */
@Composable
fun HintButton(
    modifier: Modifier = Modifier,
    screenPadding: Dp = 16.dp,
    getSampleText: () -> String,
    content: @Composable BoxScope.() -> Unit
) {
    val info = LocalScaffoldInfo.current
    // A plain local variable, not state. The positioning callback writes it and the click handler
    // reads it, both capturing this composition's variable. It stays Rect.Zero until the first
    // layout pass.
    var boxPosition = Rect.Zero
    // Both styles are read here because the click handler is not composable and cannot reach
    // MainTheme.
    val enStyle = MainTheme.typography.enParagraph
    val faStyle = MainTheme.typography.faSubTag

    Box(
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                boxPosition = coordinates.boundsInRoot()
            }
            .composed {
                // Remembered inside composed so the interaction source lasts across
                // recompositions. A null indication means the click shows no ripple.
                val interactionSource = remember {
                    MutableInteractionSource()
                }
                Modifier.clickable(interactionSource = interactionSource, indication = null, enabled = true) {
                    val sampleText = getSampleText()
                    info.screenPadding = screenPadding
                    info.shouldChangeTextStyleHeader = false
                    // The header style is fixed here from the sample text's language, because
                    // shouldChangeTextStyleHeader is now false.
                    info.textStyleHeader = if (sampleText.isFirstAndLstWordInEnglish()) enStyle else faStyle
                    // copy keeps the previous exactOffset and clickedText, since neither is set
                    // here.
                    info.toolTipState = info.toolTipState.copy(
                        toolTipModel = ToolTipModel(
                            headers = arrayListOf(sampleText),
                        ),
                        isPopupVisible = true,
                        clickFrame = boxPosition - info.offset,
                    )
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

/**
 * Shows a Persian chain calendar whose day clicks open the shared tooltip with that day's goal
 * followed by the score label.
 */
@Composable
fun PersianChainCalenderHint(
    modifier: Modifier = Modifier,
    list: List<SimpleDate>,
    date: Int
) {
    val info = LocalScaffoldInfo.current
    // Resolved during composition because the click callback cannot call stringResource. A goal of
    // 5 gives the header "5 " followed by this text.
    val score = stringResource(CommonR.string.score)
    PersianChainCalender(
        dateList = list,
        extraMonth = date,
        onItemHintClick = { clickFrame, offset, simpleDate ->
            info.shouldChangeTextStyleHeader = true
            info.toolTipState = info.toolTipState.copy(
                toolTipModel = ToolTipModel(
                    headers = arrayListOf(simpleDate.goal.toString() + " " + score),
                ),
                isPopupVisible = true,
                clickFrame = clickFrame - info.offset,
                exactOffset = offset,
            )
        },
        pcStyle = PersianChainCalenderStyle(
            shape = MainTheme.shapes.round10,
            background = MainTheme.colors.whiteFlexible,
            textsStyle = MainTheme.typography.faSubtitle1,
            accentColor = MainTheme.colors.accent1Dark,
            accentLightColor = MainTheme.colors.accent1Light,
            disableColor = MainTheme.colors.disable,
            dayColor = MainTheme.colors.grey1,
            colorOnAccent = MainTheme.colors.whiteFix,
            borderColor = MainTheme.colors.border,
        )
    )
}

/**
 * Return a rect offset to clicked content offset
 */
operator fun Rect?.minus(other: Offset): Rect {
    // Moves both corners by -other. With a null receiver, both corners become other minus other,
    // an empty rect at the origin. For example, Rect(100,200,300,260) minus Offset(0,80) gives
    // Rect(100,120,300,180).
    return Rect(
        (this?.topLeft ?: other) - other,
        (this?.bottomRight ?: other) - other,
    )
}
