package valsalio.amooz.feature_shared.component.feedback.ui.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import valsalio.amooz.common.R
import valsalio.amooz.feature_shared.component.feedback.ui.component.LexemeFeedbackItem
import valsalio.amooz.feature_shared.model.LexemeFeedbackModel

/** One lexeme chip of a feedback sheet; a click asks to add it to (or remove it from) Leitner. */
@Composable
internal fun LexemeFlowItem(
    model: LexemeFeedbackModel,
    onAddStateChanged: () -> Unit,
    onExpandButtonClicked: () -> Unit,
) {
    LexemeFeedbackItem(lexeme = model, onClick = onAddStateChanged)
}

/**
 * The lexeme chips of the error sheet, then the "more" chip that ExpandableFlowRow keeps on its
 * last visible row; it toggles [isExpanded].
 */
@Composable
internal fun ErrorFeedbackContentLexemeChips(
    lexemes: List<LexemeFeedbackModel>,
    isExpanded: MutableState<Boolean>,
    onChangeLexemeAddState: ((Int) -> Unit)?,
) {
    val toggle = { isExpanded.value = !isExpanded.value }
    lexemes.forEach { lexeme ->
        LexemeFlowItem(
            model = lexeme,
            onAddStateChanged = { onChangeLexemeAddState?.invoke(lexeme.id) },
            onExpandButtonClicked = toggle,
        )
    }
    LexemeFeedbackItem(
        lexeme = LexemeFeedbackModel(id = -1, text = if (isExpanded.value) "کمتر" else "بیشتر", alreadyAddedToLeitner = false),
        iconRes = R.drawable.ic_lexeme_more_24dp,
        onClick = toggle,
    )
}
