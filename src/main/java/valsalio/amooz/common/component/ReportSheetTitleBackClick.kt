package valsalio.amooz.common.component

/**
 * Goes back if possible, otherwise dismisses the sheet.
 */
class ReportSheetTitleBackClick(
    private val canBack: Boolean,
    private val onBack: () -> Unit,
    private val onDismiss: () -> Unit
) : () -> Unit {
    /**
     * canBack is fixed when this is created, so a later change needs a new instance.
     */
    override fun invoke() {
if (canBack) onBack() else onDismiss()
    }
}
