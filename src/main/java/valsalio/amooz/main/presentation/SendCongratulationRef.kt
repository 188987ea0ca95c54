/*
 * A no-argument callable that forwards each call to the view model's sendCongratulation.
 */
package valsalio.amooz.main.presentation

internal class SendCongratulationRef(private val viewModel: MainViewModel) : () -> Unit {
	override fun invoke() {
		return viewModel.sendCongratulation()
	}
}
