package valsalio.amooz.common.component

/**
 * Passes the clicked problem to onSelectProblem.
 */
class ReportSheetContentClick(
    private val onSelectProblem: (String) -> Unit,
    private val problem: String
) : () -> Unit {
    /**
     * Each row gets its own instance, so a click reports that row's problem.
     */
    override fun invoke() {
onSelectProblem(problem)
    }
}
