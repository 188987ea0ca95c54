/*
 * A callable object that forwards each invocation to the view model's givingThanks.
 */
package valsalio.amooz.main.presentation

internal class GivingThanksRef(private val viewModel: MainViewModel) : () -> Unit {
	override fun invoke() {
		return viewModel.givingThanks()
	}
}
