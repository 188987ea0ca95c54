/*
 * A callable wrapper that runs onLongClick directly, with no delay or throttling.
 */
package valsalio.amooz.common.extension

class CombinedClickableWithDelayLongClick(private val onLongClick: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        onLongClick()
    }
}
