/*
 * Keeps the full argument list of the preview screen composable, namely the state, a shared flow,
 * the video controller, the lifecycle owner and many callbacks, so the runtime can re-enter it
 * through invoke. Nothing is recomputed, and each call forwards the same captured values plus the
 * current Composer and changedFlags.
 */
package valsalio.amooz.feature_explore.screen.preview

import androidx.compose.runtime.Composer
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.feature_shared_domain.VideoController

// Recompose-scope lambda that re-runs the preview screen composable.
class PreviewScreenStateRestartLambda(
    val state: PreviewState,
    val sharedFlow: SharedFlow<*>,
    val videoController: VideoController,
    val lifecycleOwner: LifecycleOwner,
    val firstAction: Function0<*>,
    val secondAction: Function0<*>,
    val firstHandler: Function1<*, *>,
    val thirdAction: Function0<*>,
    val secondHandler: Function1<*, *>,
    val thirdHandler: Function1<*, *>,
    val fourthHandler: Function1<*, *>,
    val fifthHandler: Function1<*, *>,
    val sixthHandler: Function1<*, *>,
    val firstPairHandler: Function2<*, *, *>,
    val fourthAction: Function0<*>,
    val fifthAction: Function0<*>,
    val sixthAction: Function0<*>,
    val secondPairHandler: Function2<*, *, *>,
    val seventhAction: Function0<*>,
    val eighthAction: Function0<*>,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The callbacks are star-projected Function types, so the order here must line up with
     * restartPreviewScreenWithState's signature, or a callback lands in the wrong slot.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The changed, changed1 and defaults values stored at construction are passed through as
        // they are.
        restartPreviewScreenWithState(
            state, sharedFlow, videoController, lifecycleOwner, firstAction, secondAction, firstHandler,
            thirdAction, secondHandler, thirdHandler, fourthHandler, fifthHandler, sixthHandler,
            firstPairHandler, fourthAction, fifthAction, sixthAction, secondPairHandler, seventhAction,
            eighthAction, changed, changed1, defaults, composer, changedFlags
        )
    }
}
