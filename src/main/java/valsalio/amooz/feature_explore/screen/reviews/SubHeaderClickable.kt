/*
 * Wraps a click callback as a Function0 whose invoke simply calls it.
 */
package valsalio.amooz.feature_explore.screen.reviews

class SubHeaderClickable(
    private val onClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }

}
