/*
 * Stores a SavedStateHandle and eleven callbacks and passes them in order to
 * questionScreenContent6 when invoked; unlike QuestionScreenLambda1, it holds no view model.
 */
package valsalio.amooz.feature_question.screen.questions

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle

internal class QuestionScreenLambda6(
    private val handle: SavedStateHandle,
    private val onAction1: () -> Unit,
    private val onAction2: () -> Unit,
    private val onValue3: (Int) -> Unit,
    private val onAction4: () -> Unit,
    private val onAction5: () -> Unit,
    private val onValue6: (Int) -> Unit,
    private val onAction7: () -> Unit,
    private val onValue8: (Float) -> Unit,
    private val onAction9: () -> Unit,
    private val onValue10: (android.content.Context) -> Unit,
    private val onValue11: (android.content.Context) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Order matters because several neighbouring parameters share a type, such as onAction4
        // and onAction5, so swapping them would still compile.
        questionScreenContent6(
            handle,
            onAction1,
            onAction2,
            onValue3,
            onAction4,
            onAction5,
            onValue6,
            onAction7,
            onValue8,
            onAction9,
            onValue10,
            onValue11,
        )
    }
}
