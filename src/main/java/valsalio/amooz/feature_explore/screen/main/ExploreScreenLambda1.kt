/*
 * Captures nine callbacks and an Int as one object of type (Composer, Int) -> Unit. Invoking it
 * forwards every captured value, then the call-time Composer and Int, to exploreScreenContent1.
 */
package valsalio.amooz.feature_explore.screen.main

import androidx.compose.runtime.Composer

internal class ExploreScreenLambda1(
    val action0: () -> Unit,
    val action1: () -> Unit,
    val action2: (Any?) -> Unit,
    val action3: () -> Unit,
    val action4: (Any?, Any?, Any?) -> Unit,
    val action5: (Any?, Any?, Any?) -> Unit,
    val action6: (Any?, Any?) -> Unit,
    val action7: () -> Unit,
    val action8: (Any?) -> Unit,
    val value9: Int,
) : (Composer, Int) -> Unit {
    /**
     * Arguments bind by position, so this order must match exploreScreenContent1's parameters
     * exactly. Because several actions share the same untyped shape, a swap between them would
     * still compile.
     */
    override fun invoke(composer: Composer, value: Int) {
        exploreScreenContent1(
            action0,
            action1,
            action2,
            action3,
            action4,
            action5,
            action6,
            action7,
            action8,
            value9,
            composer,
            value,
        )
    }
}
