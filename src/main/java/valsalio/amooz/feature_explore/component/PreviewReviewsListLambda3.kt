/*
 * Captures every argument of one PreviewReviewsList call, so the same call can be made again
 * through a plain two-argument function.
 */
package valsalio.amooz.feature_explore.component

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import valsalio.amooz.feature_explore.model.ReviewRatingModel

// Forwards the captured arguments, together with the composer and the int argument, to PreviewReviewsList.
class PreviewReviewsListLambda3(
    private val modifier: Modifier,
    private val count: Int?,
    private val shape: RoundedCornerShape,
    private val items: List<ReviewRatingModel>,
    private val title: String,
    private val onItemClick: ((String?) -> Unit)?,
    private val content: (@Composable () -> Unit)?,
    private val onFilter: (Int) -> Unit,
    private val onSeeAll: () -> Unit,
    private val onDismiss: () -> Unit,
    private val firstValue: Int,
    private val secondValue: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 must be a Composer or null and p2 an Int or null, or the cast throws ClassCastException.
     * All captured values pass through unchanged, and the result is whatever PreviewReviewsList
     * returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = PreviewReviewsList(
        modifier = modifier,
        count = count,
        shape = shape,
        items = items,
        title = title,
        onItemClick = onItemClick,
        content = content,
        onFilter = onFilter,
        onSeeAll = onSeeAll,
        onDismiss = onDismiss,
        firstValue = firstValue,
        secondValue = secondValue,
        composer = p1 as Composer?,
        changed = p2 as Int?,
    )
}
