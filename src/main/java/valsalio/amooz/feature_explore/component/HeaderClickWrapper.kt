/*
 * A function object whose invoke just runs the wrapped callback.
 */
package valsalio.amooz.feature_explore.component

class HeaderClickWrapper(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
