/*
 * Holds every argument of one feedScreenContent call so that call can be run again with the same
 * values. invoke passes the stored state, the action flow, twenty-one callbacks and three changed
 * values in the order they were captured. It then appends the Composer and force value it
 * receives.
 */
package valsalio.amooz.feature_feed.screen.feed

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.SharedFlow

// Recomposition callback that runs the feed screen content again with its captured arguments.
class FeedScreenLambda2(
    private val state: FeedState,
    private val flow: SharedFlow<FeedUiAction>,
    private val callback2: (FeedPostUi) -> Unit,
    private val callback3: (String, String, Unit) -> Unit,
    private val callback4: (Int, Unit) -> Unit,
    private val callback5: (String, String, Unit) -> Unit,
    private val callback6: Function0<Unit>,
    private val callback7: (FeedState) -> Unit,
    private val callback8: (String) -> Unit,
    private val callback9: () -> Unit,
    private val callback10: (FeedState) -> Unit,
    private val callback11: (String) -> Unit,
    private val callback12: (FeedState, FeedUserItem) -> Unit,
    private val callback13: (FeedState, String) -> Unit,
    private val callback14: () -> Unit,
    private val callback15: (FeedState, String) -> Unit,
    private val callback16: (String) -> Unit,
    private val callback17: (FeedState, String) -> Unit,
    private val callback18: Function0<Unit>,
    private val callback19: Function0<Unit>,
    private val callback20: Function0<Unit>,
    private val callback21: Function0<Unit>,
    private val callback22: Function0<Unit>,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Argument order must match feedScreenContent's parameter list exactly. Several callbacks
     * share a type, such as the five Function0 ones and the three (FeedState, String) ones. A
     * swapped pair would still compile but would wire the wrong handler to the wrong parameter.
     */
    override fun invoke(composer: Composer, force: Int): Unit = feedScreenContent(
        state,
        flow,
        callback2,
        callback3,
        callback4,
        callback5,
        callback6,
        callback7,
        callback8,
        callback9,
        callback10,
        callback11,
        callback12,
        callback13,
        callback14,
        callback15,
        callback16,
        callback17,
        callback18,
        callback19,
        callback20,
        callback21,
        callback22,
        changed,
        changed1,
        changed2,
        composer,
        force
    )
}
