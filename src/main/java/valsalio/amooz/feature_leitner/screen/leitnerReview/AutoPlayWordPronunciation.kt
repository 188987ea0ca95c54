/*
 * Hands the current review item to the auto-play callback, but skips it when no item is set or its
 * pronunciation was already played.
 */
package valsalio.amooz.feature_leitner.screen.leitnerReview

import androidx.compose.runtime.State
import valsalio.amooz.feature_leitner.model.LeitnerReviewModel

private suspend fun autoPlayWordPronunciation(
    currentItem: State<LeitnerReviewModel?>,
    onAutoPlayWordPronunciation: (LeitnerReviewModel) -> Unit
) {
    currentItem
        .value
        ?.takeIf { !it.pronunciationPlayed }
        ?.let { onAutoPlayWordPronunciation(it) }
}
