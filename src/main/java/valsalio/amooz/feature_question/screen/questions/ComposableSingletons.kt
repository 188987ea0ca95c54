/*
 * Holds one shared composable lambda that draws a question choice's text centered in its enclosing
 * box, and shows an empty string when the choice has no text; the BoxScope receiver is what makes
 * Modifier.align available.
 */
package valsalio.amooz.feature_question.screen.questions

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import valsalio.amooz.common.component.SingleSelectText
import valsalio.amooz.feature_question.model.QuestionChoiceModel

@Suppress("ktlint:standard:backing-property-naming")
object `ComposableSingletons$QuestionScreenKt` {
    // Centered text for each choice in the single-select list.
    internal val `lambda-1`: @Composable BoxScope.(QuestionChoiceModel) -> Unit =
        { option ->
            SingleSelectText(
                text = option.text ?: "",
                modifier = Modifier.align(Alignment.Center),
            )
        }
}
