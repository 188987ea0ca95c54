/*
 * A callable object that forwards a nullable int to the view model's noMoreReminders.
 */
package valsalio.amooz.main.presentation

internal class NoMoreRemindersRef(private val viewModel: MainViewModel) : (Int?) -> Unit {
	override fun invoke(id: Int?) {
		return viewModel.noMoreReminders(id)
	}
}
