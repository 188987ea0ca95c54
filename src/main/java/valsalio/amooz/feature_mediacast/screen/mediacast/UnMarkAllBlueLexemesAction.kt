/*
 * Wraps the given callback as a function object that forwards each call unchanged.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

private class UnMarkAllBlueLexemesAction(private val unMarkAllBlueLexemes : () -> Unit) : () -> Unit  {
    override fun invoke() {
        unMarkAllBlueLexemes()
    }
}
