/*
 * Stores a SavedStateHandle, seven callbacks and a changed value for a feedScreenSavedState call.
 * On invoke it makes that call again, adding the Composer and force value it receives.
 */
package valsalio.amooz.feature_feed.screen.feed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.lifecycle.SavedStateHandle

// Recomposition callback that runs the saved-state handling again with its captured arguments.
class FeedScreenLambda3(
    private val savedStateHandle: SavedStateHandle,
    private val callback1: () -> Unit,
    private val callback2: (String?) -> Unit,
    private val callback3: () -> Unit,
    private val callback4: (Int?) -> Unit,
    private val callback5: (String?) -> Unit,
    private val callback6: (FeedTabItem?, LazyListState?) -> Unit,
    private val callback7: () -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * callback2 and callback5 share the type (String?) -> Unit, and callback1, callback3 and
     * callback7 are all () -> Unit. Only their positions keep them matched to the right
     * parameters.
     */
    override fun invoke(composer: Composer, force: Int): Unit = feedScreenSavedState(
        savedStateHandle,
        callback1,
        callback2,
        callback3,
        callback4,
        callback5,
        callback6,
        callback7,
        changed,
        composer,
        force
    )
}
