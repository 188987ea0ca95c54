/*
 * Calls onRemoveImage with the index fixed at construction each time it is invoked.
 */
package valsalio.amooz.common.component

class ReportSheetTitleRemoveImageClick(
    private val onRemoveImage: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
onRemoveImage(index)
    }
}
