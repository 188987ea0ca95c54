/*
 * Captures a QuestionScreenViewModel, a SavedStateHandle and eleven callbacks, then passes them
 * unchanged to questionScreenContent1 each time the instance is invoked during composition.
 */
package valsalio.amooz.feature_question.screen.questions

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle

internal class QuestionScreenLambda1(
    private val model: QuestionScreenViewModel,
    private val handle: SavedStateHandle,
    private val onAction2: () -> Unit,
    private val onAction3: () -> Unit,
    private val onValue4: (Int) -> Unit,
    private val onAction5: () -> Unit,
    private val onAction6: () -> Unit,
    private val onValue7: (Boolean) -> Unit,
    private val onAction8: () -> Unit,
    private val onValue9: (Float) -> Unit,
    private val onAction10: () -> Unit,
    private val onValue11: (android.content.Context) -> Unit,
    private val onValue12: (android.content.Context) -> Unit,
) {
    /**
     * Because invoke is an operator, an instance is called like a composable function, and it
     * keeps no state of its own between calls.
     */
    @Composable
    operator fun invoke() {
        // Arguments are positional, so any parameter change must keep this order matched with
        // questionScreenContent1.
        questionScreenContent1(
            model,
            handle,
            onAction2,
            onAction3,
            onValue4,
            onAction5,
            onAction6,
            onValue7,
            onAction8,
            onValue9,
            onAction10,
            onValue11,
            onValue12,
        )
    }
}
