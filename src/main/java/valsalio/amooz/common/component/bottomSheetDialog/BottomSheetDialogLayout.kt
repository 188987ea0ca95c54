/*
 * Hosts Compose content in a dialog window, exposing that Window through DialogWindowProvider and
 * composing nothing until setContent supplies a parent context and content.
 */
package valsalio.amooz.common.component.bottomSheetDialog

import android.content.Context
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.window.DialogWindowProvider

class BottomSheetDialogLayout(context: Context, override val window: Window) : AbstractComposeView(context), DialogWindowProvider {
    /**
     * Stays false until setContent runs, so attaching the view alone builds no composition.
     */
    private var shouldCreateComposition = false
    /**
     * Held in snapshot state, so a later setContent recomposes Content with the new lambda.
     */
    private var content: @Composable () -> Unit by mutableStateOf({})

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    @Composable
    override fun Content() {
        content()
    }

    fun setContent(parent: CompositionContext, content: @Composable () -> Unit) {
        // The parent context must be set before createComposition builds the composition under it.
        setParentCompositionContext(parent)
        this.content = content
        shouldCreateComposition = true
        createComposition()
    }
}
