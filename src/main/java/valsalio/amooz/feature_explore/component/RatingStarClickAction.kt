/*
 * Click handler that passes its fixed star index to the callback, so index 3 reports 3.
 */
package valsalio.amooz.feature_explore.component

internal class RatingStarClickAction(
    private val onValuesChanged: (Int) -> Unit,
    private val starIndex: Int
) : () -> Unit
 {
    override fun invoke() {
        onValuesChanged(starIndex)
    }
}
