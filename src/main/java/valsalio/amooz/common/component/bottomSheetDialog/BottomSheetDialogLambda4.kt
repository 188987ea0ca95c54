/*
 * Holds the full argument list of BottomSheetDialog and calls it again with those values whenever
 * this Composer-taking function object is invoked. Its fields and behaviour match
 * BottomSheetDialogLambda#2 exactly. State, styling, callbacks, drag handle, peek height and
 * content are stored as given, along with the changed, changed1 and default masks, and only
 * changed is altered on the way through.
 */
package valsalio.amooz.common.component.bottomSheetDialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import valsalio.amooz.common.component.SnackBarHostState

internal class `BottomSheetDialogLambda#4`(
    private val state: BottomSheetDialogState,
    private val modifier: Modifier,
    private val snackBarHostState: SnackBarHostState?,
    private val skipPeek: Boolean,
    private val minLandscapeWidth: Int,
    private val landscapeAlignment: Alignment,
    private val isWide: Boolean,
    private val shape: Shape,
    private val backgroundColor: Color,
    private val scrimColor: Color,
    private val maxDimAmount: Float,
    private val isModal: Boolean,
    private val properties: BottomSheetDialogBehaviors,
    private val onClickOutside: () -> Unit,
    private val onDismissRequest: () -> Unit,
    private val dragHandle: @Composable (() -> Unit)?,
    private val peekHeight: BottomSheetDialogPeekHeight,
    private val content: @Composable () -> Unit,
    private val `$changed`: Int,
    private val `$changed1`: Int,
    private val `$default`: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changed value supplied by the caller plays no part; the stored masks are used instead.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        // The or 1 forces the lowest bit on, so a stored 0 becomes 1 before updateChangedFlags.
        // changed1 and default travel unmodified, keeping the same parameters defaulted.
        BottomSheetDialog(
            state = this.state,
            modifier = this.modifier,
            snackBarHostState = this.snackBarHostState,
            skipPeek = this.skipPeek,
            minLandscapeWidth = this.minLandscapeWidth,
            landscapeAlignment = this.landscapeAlignment,
            isWide = this.isWide,
            shape = this.shape,
            backgroundColor = this.backgroundColor,
            scrimColor = this.scrimColor,
            maxDimAmount = this.maxDimAmount,
            isModal = this.isModal,
            properties = this.properties,
            onClickOutside = this.onClickOutside,
            onDismissRequest = this.onDismissRequest,
            dragHandle = this.dragHandle,
            peekHeight = this.peekHeight,
            content = this.content,
            composer = composer,
            `$changed` = updateChangedFlags(`$changed` or 1),
            `$changed1` = `$changed1`,
            `$default` = `$default`
        )
    }
}
