/*
 * Builds a no-argument click handler that opens the lexeme modal for the reviewed word on its
 * meaning tab. The modal is expanded, without the review sheet or review buttons, and is tagged
 * with the leitner origin.
 */
package valsalio.amooz.feature_leitner.screen.leitnerReview

import valsalio.amooz.common.navigation.navType.LexemeModalNavType
import valsalio.amooz.feature_leitner.model.LeitnerReviewModel
import valsalio.amooz.feature_leitner.screen.lexemeModal.LexemeModalTabs

internal class ShowWordMeaning(
    private val onShowWordMeaning: (LexemeModalNavType) -> Unit,
    private val reviewModel: LeitnerReviewModel,
) : () -> Unit {
    override fun invoke() {
        onShowWordMeaning(
            LexemeModalNavType(
                lexemeId = reviewModel.word.lexemeId,
                tabIndex = LexemeModalTabs.Meaning.ordinal,
                expanded = true,
                showReviewSheet = false,
                showReviewButtons = false,
                origin = "leitner",
            )
        )
    }
}
