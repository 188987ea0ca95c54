/*
 * Composable lambda that passes its stored callbacks, view model and integer, then the composer
 * and the incoming integer, to feedbackChainScreenBody.
 */
package valsalio.amooz.feature_student.screen.feedbackChain

import androidx.compose.runtime.Composer

private class FeedbackChainScreenLambda1(
    private val callback0: () -> Unit,
    private val callback1: () -> Unit,
    private val callback2: () -> Unit,
    private val callback3: () -> Unit,
    private val callback4: () -> Unit,
    private val model: FeedbackChainViewModel,
    private val value: Int,
) : (Composer, Int) -> Unit {
    /**
     * The parameter shadows the field: this.value goes before the composer, and the parameter goes
     * after it.
     */
    override fun invoke(
        composer: Composer,
        value: Int,
    ) = feedbackChainScreenBody(this.callback0, this.callback1, this.callback2, this.callback3, this.callback4, this.model, this.value, composer, value)
}
