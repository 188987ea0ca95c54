/*
 * Hides an item once its review model is marked removed; it never sets visibility back to true.
 */
package valsalio.amooz.feature_leitner.screen.leitnerReview

import androidx.compose.runtime.MutableState
import valsalio.amooz.feature_leitner.model.LeitnerReviewModel

private suspend fun hideRemovedItem(
    reviewModel: LeitnerReviewModel,
    itemVisible: MutableState<Boolean>
) {
    if (reviewModel.removed) {
        itemVisible.value = false
    }
}
