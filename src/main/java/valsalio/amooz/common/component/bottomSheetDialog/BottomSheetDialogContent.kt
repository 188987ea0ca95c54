/*
 * Draws the bottom sheet by forwarding values to BottomSheetLayout from a composable function
 * object. The modifier, minimum landscape width, landscape alignment and outside-click callback
 * are captured directly. The other eleven values arrive as State holders, and their current values
 * are read on each invocation, so a change to any of them recomposes this body with the new value.
 * When the caller reports nothing changed and the composer can skip, the body is skipped instead.
 */
package valsalio.amooz.common.component.bottomSheetDialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import valsalio.amooz.common.component.SnackBarHostState

internal class BottomSheetDialogContent(
    private val modifier: Modifier,
    private val minLandscapeWidth: Int,
    private val landscapeAlignment: Alignment,
    private val onClickOutside: () -> Unit,
    private val currentState: State<BottomSheetDialogState>,
    private val currentSnackBarHostState: State<SnackBarHostState?>,
    private val currentSkipPeek: State<Boolean>,
    private val currentPeekHeight: State<BottomSheetDialogPeekHeight>,
    private val currentShape: State<Shape>,
    private val currentBackgroundColor: State<Color>,
    private val currentScrimColor: State<Color>,
    private val currentMaxDimAmount: State<Float>,
    private val currentProperties: State<BottomSheetDialogBehaviors>,
    private val currentDragHandle: State<@Composable (() -> Unit)?>,
    private val currentContent: State<@Composable () -> Unit>
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the low two bits of changed equal 2 and the composer allows
        // skipping. For example, changed = 6 gives 6 and 3 = 2, so when skipping is true, control
        // goes to skipToGroupEnd.
        if ((changed and 3) != 2 || !composer.skipping) {
            // Trace events are emitted only while a trace is being recorded, and the matching end
            // below is guarded the same way so the two stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    -664601596,
                    changed,
                    -1,
                    "valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialog.<anonymous>.<anonymous>.<anonymous> (BottomSheetDialog.kt:163)"
                )
            }
            // Each State is read inside this body rather than at construction, which subscribes
            // the composition to it.
            val state = this.currentState.value
            val snackBarHostState = this.currentSnackBarHostState.value
            val skipPeek = this.currentSkipPeek.value
            val peekHeight = this.currentPeekHeight.value
            val shape = this.currentShape.value
            val backgroundColor = this.currentBackgroundColor.value
            val scrimColor = this.currentScrimColor.value
            val maxDimAmount = this.currentMaxDimAmount.value
            val properties = this.currentProperties.value
            val dragHandle = this.currentDragHandle.value
            val content = this.currentContent.value
            // The twelfth parameter is left at its default (bit 11 of the defaults mask).
            BottomSheetLayout(
                state = state,
                modifier = this.modifier,
                snackBarHostState = snackBarHostState,
                skipPeek = skipPeek,
                minLandscapeWidth = this.minLandscapeWidth,
                landscapeAlignment = this.landscapeAlignment,
                peekHeight = peekHeight,
                shape = shape,
                backgroundColor = backgroundColor,
                scrimColor = scrimColor,
                maxDimAmount = maxDimAmount,
                properties = properties,
                onClickOutside = this.onClickOutside,
                dragHandle = dragHandle,
                content = content,
                composer = composer,
                `$changed` = 0,
                `$changed1` = 0,
                `$default` = 2048
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the output of this group's previous composition as it was.
            composer.skipToGroupEnd()
        }
    }
}
