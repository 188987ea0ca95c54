package valsalio.amooz.feature_leitner.screen.leitnerReview

import valsalio.amooz.common.navigation.navType.LexemeModalNavType
import valsalio.amooz.feature_leitner.model.LeitnerReviewModel
import valsalio.amooz.feature_leitner.screen.lexemeModal.LexemeModalTabs

private class ShowWordExample(
    private val onShowWordExample: (LexemeModalNavType) -> Unit,
    private val reviewModel: LeitnerReviewModel,
) : () -> Unit {
    override fun invoke() {
        onShowWordExample(
            LexemeModalNavType(
                lexemeId = reviewModel.word.lexemeId,
                initialTab = LexemeModalTabs.Example.ordinal,
                startWithHome = true,
                isLastQuestion = false,
                isReviewMode = false,
                origin = "leitner",
            )
        )
    }
}
