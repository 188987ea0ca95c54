package valsalio.amooz.common.component.bottomSheetDialog

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.foundation.layout.offset
import kotlinx.coroutines.launch
import valsalio.amooz.common.component.CustomSnackBarHost
import valsalio.amooz.common.component.SnackBarHostState
import valsalio.amooz.common.theme.MainTheme
import kotlin.math.roundToInt

/**
 * A sheet that slides up from the bottom in its own window over a dimmed screen. It shows while
 * [state] is visible: state.show() opens it, state.hide() closes it. The user may drag it, tap
 * the dim or press back, as [properties] allow; when that closes it, [onDismissRequest] is called
 * ([onClickOutside] first for a tap on the dim). In landscape, unless [isWide], the sheet is at
 * least [minLandscapeWidth] dp (or the screen's height) wide and placed by [landscapeAlignment].
 * [snackBarHostState]'s messages show inside the window, above the dim.
 */
@Composable
fun BottomSheetDialog(
    state: BottomSheetDialogState,
    modifier: Modifier = Modifier,
    snackBarHostState: SnackBarHostState? = null,
    skipPeek: Boolean = true,
    minLandscapeWidth: Int = 600,
    landscapeAlignment: Alignment = Alignment.BottomCenter,
    isWide: Boolean = false,
    shape: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    backgroundColor: Color = MainTheme.colors.background,
    scrimColor: Color = Color.Black,
    maxDimAmount: Float = 0.5f,
    isModal: Boolean = true,
    properties: BottomSheetDialogBehaviors = BottomSheetDialogBehaviors(),
    onClickOutside: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
    dragHandle: (@Composable () -> Unit)? = { SheetDefaultDragHandle() },
    peekHeight: BottomSheetDialogPeekHeight = BottomSheetDialogPeekHeight.Default,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    DisposableEffect(state) { StateDisposable(state, scope) }
    if (!state.isVisible) return

    val view = LocalView.current
    val composition = rememberCompositionContext()
    val currentProperties by rememberUpdatedState(properties)
    val currentOnDismissRequest by rememberUpdatedState(onDismissRequest)
    val onBackPressed = {
        scope.launch {
            if (currentProperties.dismissable) {
                hideOnDismiss(state)
                currentOnDismissRequest()
            } else {
                peekOnDismiss(state)
            }
        }
        Unit
    }
    val dialog = remember(view, state) { DialogWrapper(view, onBackPressed) }
    val currentSnackBarHostState = rememberUpdatedState(snackBarHostState)
    val currentContent = rememberUpdatedState(content)
    val currentDragHandle = rememberUpdatedState(dragHandle)
    val currentLayoutArgs = rememberUpdatedState(
        SheetLayoutArgs(skipPeek, peekHeight, shape, backgroundColor, scrimColor, maxDimAmount, isWide, isModal)
    )
    SideEffect { dialog.updateOnBackPressed(onBackPressed) }
    DisposableEffect(dialog) {
        dialog.setContent(composition) {
            BottomSheetLayout(
                state = state,
                modifier = modifier,
                snackBarHostState = currentSnackBarHostState.value,
                minLandscapeWidth = minLandscapeWidth,
                landscapeAlignment = landscapeAlignment,
                args = currentLayoutArgs.value,
                properties = currentProperties,
                onClickOutside = onClickOutside,
                onDismissRequest = { currentOnDismissRequest() },
                dragHandle = currentDragHandle.value,
                content = currentContent.value,
            )
        }
        dialog.show()
        ContentHeightResetDisposable(state, dialog)
    }
}

private class SheetLayoutArgs(
    val skipPeek: Boolean,
    val peekHeight: BottomSheetDialogPeekHeight,
    val shape: Shape,
    val backgroundColor: Color,
    val scrimColor: Color,
    val maxDimAmount: Float,
    val isWide: Boolean,
    val isModal: Boolean,
)

@Composable
private fun BottomSheetLayout(
    state: BottomSheetDialogState,
    modifier: Modifier,
    snackBarHostState: SnackBarHostState?,
    minLandscapeWidth: Int,
    landscapeAlignment: Alignment,
    args: SheetLayoutArgs,
    properties: BottomSheetDialogBehaviors,
    onClickOutside: () -> Unit,
    onDismissRequest: () -> Unit,
    dragHandle: (@Composable () -> Unit)?,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val contentAlpha = remember(state) { Animatable(0f) }
    // The sheet is drawn only once it has been measured and placed where it starts.
    val opening = remember(state) { state.currentValue }
    SideEffect {
        state.skipPeek = args.skipPeek
        state.dismissable = properties.dismissable
        state.peekHeightPx = args.peekHeight.toPx(density, state.contentHeight)
    }
    val measured = state.contentHeight > 0
    LaunchedEffect(state, measured) {
        if (!measured) return@LaunchedEffect
        state.peekHeightPx = args.peekHeight.toPx(density, state.contentHeight)
        // A state created open appears in place; one opened by show or peek slides in.
        val isAnimating = opening == BottomSheetDialogValue.Hidden
        val startOffset = if (isAnimating) state.contentHeight else state.offsetOf(state.currentValue).roundToInt()
        when (state.currentValue) {
            BottomSheetDialogValue.Expanded ->
                bottomSheetOffsetAnimation(state, startOffset, isAnimating, scope, contentAlpha)
            BottomSheetDialogValue.Peeked ->
                bottomSheetPeekAnimation(state, startOffset, isAnimating, scope, contentAlpha)
            BottomSheetDialogValue.Hidden -> Unit
        }
    }
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val visibleFraction = if (measured) {
            ((state.contentHeight - state.offsetYAnimatable.value) / state.contentHeight).coerceIn(0f, 1f)
        } else 0f
        if (args.isModal) {
            Canvas(
                Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = properties.scrimTouchable,
                    ) {
                        scope.launch {
                            dismissOnClickOutside(state, onClickOutside)
                            onDismissRequest()
                        }
                    }
            ) {
                drawRect(args.scrimColor.copy(alpha = args.maxDimAmount * visibleFraction))
            }
        }
        val landscape = maxWidth > maxHeight
        val sheetWidthModifier = if (landscape && !args.isWide) {
            Modifier.width(max(minLandscapeWidth.dp, maxHeight).coerceAtMost(maxWidth))
        } else {
            Modifier.fillMaxWidth()
        }
        Column(
            modifier = Modifier
                .align(if (landscape && !args.isWide) landscapeAlignment else Alignment.BottomCenter)
                .then(sheetWidthModifier)
                .offset { IntOffset(0, state.offsetYAnimatable.value.roundToInt()) }
                .onSizeChanged { state.contentHeight = it.height }
                .alpha(if (measured) contentAlpha.value else 0f)
                .clip(args.shape)
                .background(args.backgroundColor, args.shape)
                .draggable(
                    state = rememberDraggableState { delta -> scope.launch { bottomSheetDragOffset(state, delta) } },
                    orientation = Orientation.Vertical,
                    enabled = properties.draggable,
                    onDragStarted = { dragStart(this, it) },
                    onDragStopped = { velocity ->
                        dragStopped(this, velocity, state)
                        if (!state.isVisible) onDismissRequest()
                    },
                )
                .then(modifier)
        ) {
            dragHandle?.invoke()
            content()
        }
        snackBarHostState?.let {
            CustomSnackBarHost(
                modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
                snackBarHostState = it,
            )
        }
    }
}
