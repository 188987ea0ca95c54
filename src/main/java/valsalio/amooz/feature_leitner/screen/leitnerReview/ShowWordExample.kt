/*
 * Builds a no-argument click handler that opens the lexeme modal for the reviewed word on its
 * example tab. The modal is expanded, without the review sheet or review buttons, and is tagged
 * with the leitner origin.
 */
package valsalio.amooz.feature_leitner.screen.leitnerReview

import valsalio.amooz.common.navigation.navType.LexemeModalNavType
import valsalio.amooz.feature_leitner.model.LeitnerReviewModel
import valsalio.amooz.feature_leitner.screen.lexemeModal.LexemeModalTabs

internal class ShowWordExample(
    private val onShowWordExample: (LexemeModalNavType) -> Unit,
    private val reviewModel: LeitnerReviewModel,
) : () -> Unit {
    override fun invoke() {
        onShowWordExample(
            LexemeModalNavType(
                lexemeId = reviewModel.word.lexemeId,
                tabIndex = LexemeModalTabs.Example.ordinal,
                expanded = true,
                showReviewSheet = false,
                showReviewButtons = false,
                origin = "leitner",
            )
        )
    }
}
