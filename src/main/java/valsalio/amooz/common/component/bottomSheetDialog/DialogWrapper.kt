package valsalio.amooz.common.component.bottomSheetDialog

import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/**
 * The full-screen, transparent window a bottom sheet dialog is drawn in. Its content composes
 * under the caller's composition, with the caller's lifecycle, view models and saved state. A back
 * press is passed to [onBackPressed]; the window never closes itself.
 */
class DialogWrapper(
    composeView: View,
    private var onBackPressed: () -> Unit,
) : ComponentDialog(composeView.context, android.R.style.Theme_Translucent_NoTitleBar) {

    private val dialogLayout: BottomSheetDialogLayout

    init {
        val window: Window = requireNotNull(window) { "Dialog has no window" }
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialogLayout = BottomSheetDialogLayout(context, window).apply { clipChildren = false }
        setContentView(dialogLayout)
        dialogLayout.setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        dialogLayout.setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        dialogLayout.setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        onBackPressedDispatcher.addCallback(this) { this@DialogWrapper.onBackPressed.invoke() }
    }

    fun setContent(parent: CompositionContext, content: @Composable () -> Unit) {
        dialogLayout.setContent(parent, content)
    }

    fun updateOnBackPressed(onBackPressed: () -> Unit) {
        this.onBackPressed = onBackPressed
    }

    fun disposeComposition() {
        dialogLayout.disposeComposition()
    }

    // The sheet decides when it closes; touches outside and back presses don't cancel the window.
    override fun cancel() = Unit
}
