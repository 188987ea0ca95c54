/*
 * Captures every argument of the saved-state preview composable at construction and replays them
 * unchanged on each invoke, adding only the Composer and flags that the runtime supplies.
 */
package valsalio.amooz.feature_explore.screen.preview

import androidx.compose.runtime.Composer
import androidx.lifecycle.SavedStateHandle

// Recompose-scope lambda that re-runs the saved-state preview composable.
class PreviewScreenSavedStateRestartLambda(
    val firstAction: Function0<*>,
    val savedStateHandle: SavedStateHandle,
    val firstHandler: Function1<*, *>,
    val secondAction: Function0<*>,
    val secondHandler: Function1<*, *>,
    val thirdHandler: Function1<*, *>,
    val fourthHandler: Function1<*, *>,
    val fifthHandler: Function1<*, *>,
    val thirdAction: Function0<*>,
    val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Arguments are positional, so their order must match restartPreviewScreenWithSavedState's
     * parameter list; the stored changed value and the runtime's changedFlags are passed
     * separately.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        restartPreviewScreenWithSavedState(
            firstAction, savedStateHandle, firstHandler, secondAction, secondHandler, thirdHandler,
            fourthHandler, fifthHandler, thirdAction, changed, composer, changedFlags
        )
    }
}
