/*
 * Wraps a click callback as a function object that just calls it.
 */
package valsalio.amooz.feature_home.component

class CourseDetailClickableNoRipple(
    private val onCardClicked: () -> Unit
) : () -> Unit {
    override fun invoke() = onCardClicked()
}
