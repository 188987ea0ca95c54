/*
 * Forwards the end of a student chat to the main view model.
 */
package valsalio.amooz.main.presentation

internal class StudentChatFinishedHandler(
    private val viewModel: MainViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.onStudentChatFinished()
    }
}
