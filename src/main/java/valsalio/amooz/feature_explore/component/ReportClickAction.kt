/*
 * Function object that runs the given report callback when invoked.
 */
package valsalio.amooz.feature_explore.component

class ReportClickAction(
    private val onReportStudent: ()-> Unit
): ()-> Unit {
    override fun invoke() {
        onReportStudent()
    }
}
