/*
 * Holds the full argument set of the mediacast screen body: its state, a shared flow, a
 * SavedStateHandle, a VideoController, eighteen no-arg actions, four one-arg handlers and two
 * multi-arg handlers. Each time it is invoked with a composer and an int, it passes the whole set
 * to a MediacastScreenKt function. The three changed ints and defaults are stored with the rest
 * and passed on untouched, so only the composer and force differ between calls.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.runtime.Composer
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.feature_shared_domain.VideoController

// Passes the captured arguments, plus the composer and flags, on to the screen's generated lambda body.
class MediacastScreenRestartLambda(
    private val state: MediacastScreenState,
    private val sharedFlow: SharedFlow<*>,
    private val savedStateHandle: SavedStateHandle,
    private val firstAction: Function0<*>,
    private val fourArgHandler: Function4<*, *, *, *, *>,
    private val twoArgHandler: Function2<*, *, *>,
    private val videoController: VideoController,
    private val secondAction: Function0<*>,
    private val thirdAction: Function0<*>,
    private val fourthAction: Function0<*>,
    private val fifthAction: Function0<*>,
    private val sixthAction: Function0<*>,
    private val firstValueHandler: Function1<*, *>,
    private val seventhAction: Function0<*>,
    private val eighthAction: Function0<*>,
    private val ninthAction: Function0<*>,
    private val secondValueHandler: Function1<*, *>,
    private val thirdValueHandler: Function1<*, *>,
    private val tenthAction: Function0<*>,
    private val eleventhAction: Function0<*>,
    private val twelfthAction: Function0<*>,
    private val thirteenthAction: Function0<*>,
    private val fourteenthAction: Function0<*>,
    private val fifteenthAction: Function0<*>,
    private val sixteenthAction: Function0<*>,
    private val fourthValueHandler: Function1<*, *>,
    private val seventeenthAction: Function0<*>,
    private val eighteenthAction: Function0<*>,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
    private val defaults: Int
) : Function2<Composer, Int, Any?> {

    // Nothing here reads composer or force, so any choice to skip or redraw is left to the body.
    override fun invoke(composer: Composer, force: Int): Any? {
        // The action numbering does not follow position. fourArgHandler and twoArgHandler sit
        // between the first and second actions, and the value handlers are mixed in. Edit this
        // call by the constructor's declared order, not the numbers, because same-typed Function0
        // fields would swap without error.
        return MediacastScreenKt.`$r8$lambda$g5hv45KzfIoiwX4QLPd7bTTdJXU`(state, sharedFlow, savedStateHandle, firstAction, fourArgHandler, twoArgHandler, videoController, secondAction, thirdAction, fourthAction, fifthAction, sixthAction, firstValueHandler, seventhAction, eighthAction, ninthAction, secondValueHandler, thirdValueHandler, tenthAction, eleventhAction, twelfthAction, thirteenthAction, fourteenthAction, fifteenthAction, sixteenthAction, fourthValueHandler, seventeenthAction, eighteenthAction, changed, changed1, changed2, defaults, composer, force)
    }
}
