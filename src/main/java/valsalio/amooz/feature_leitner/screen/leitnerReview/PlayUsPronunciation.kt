/*
 * Binds a review model and a callback into a no-argument function that plays that word's
 * pronunciation in the US accent when invoked.
 */
package valsalio.amooz.feature_leitner.screen.leitnerReview

import valsalio.amooz.common.model.leitner.PronunciationAccentModel
import valsalio.amooz.feature_leitner.model.LeitnerReviewModel

internal class PlayUsPronunciation(
    private val onPlayWordPronunciation: (LeitnerReviewModel, PronunciationAccentModel) -> Unit,
    private val reviewModel: LeitnerReviewModel,
) : () -> Unit {
    override fun invoke() {
        onPlayWordPronunciation(reviewModel, PronunciationAccentModel.US)
    }
}
