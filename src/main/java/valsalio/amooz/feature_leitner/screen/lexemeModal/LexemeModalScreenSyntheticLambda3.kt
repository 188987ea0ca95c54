/*
 * Packages the lexeme modal screen's arguments into a two-argument function object that composable
 * code can invoke later with a Composer and an Int. Construction captures the saved state handle,
 * the modal state, the shared flow, optional media and video controllers, twenty-seven callbacks
 * and six Int values. Each invocation forwards all of them unchanged, plus the two runtime
 * arguments, to lexemeModalScreenLambda.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal

import androidx.compose.runtime.Composer
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_shared_domain.VideoController

/**
 * The fields keep the order in which lexemeModalScreenLambda takes its parameters, so adding or
 * reordering one means changing invoke to match.
 */
class LexemeModalScreenSyntheticLambda3(val savedStateHandle: SavedStateHandle, val lexemeModalState: LexemeModalState, val sharedFlow: SharedFlow<*>, val mediaController: MediaController?, val videoController: VideoController?, val callback5: Function1<*, Unit>, val callback6: Function1<*, Unit>, val callback7: Function1<*, Unit>, val callback8: Function1<*, Unit>, val callback9: Function1<*, Unit>, val callback10: Function0<Unit>, val callback11: Function0<Unit>, val callback12: Function0<Unit>, val callback13: Function0<Unit>, val callback14: Function1<*, Unit>, val callback15: Function1<*, Unit>, val callback16: Function0<Unit>, val callback17: Function0<Unit>, val callback18: Function1<*, Unit>, val callback19: Function1<*, Unit>, val callback20: Function0<Unit>, val callback21: Function1<*, Unit>, val callback22: Function0<Unit>, val callback23: Function0<Unit>, val callback24: Function0<Unit>, val callback25: Function1<*, Unit>, val callback26: Function1<*, Unit>, val callback27: Function0<Unit>, val callback28: Function0<Unit>, val callback29: Function0<Unit>, val callback30: Function0<Unit>, val callback31: Function1<*, Unit>, val value32: Int, val value33: Int, val value34: Int, val value35: Int, val value36: Int, val value37: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a Composer and p2 an Int; any other type fails the cast with a
        // ClassCastException before the call is made.
        return lexemeModalScreenLambda(this.savedStateHandle, this.lexemeModalState, this.sharedFlow, this.mediaController, this.videoController, this.callback5, this.callback6, this.callback7, this.callback8, this.callback9, this.callback10, this.callback11, this.callback12, this.callback13, this.callback14, this.callback15, this.callback16, this.callback17, this.callback18, this.callback19, this.callback20, this.callback21, this.callback22, this.callback23, this.callback24, this.callback25, this.callback26, this.callback27, this.callback28, this.callback29, this.callback30, this.callback31, this.value32, this.value33, this.value34, this.value35, this.value36, this.value37, p1 as Composer, p2 as Int)
    }
}
