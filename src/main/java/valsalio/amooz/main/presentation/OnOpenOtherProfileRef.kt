/*
 * A callable that forwards a nullable int unchanged to the view model's onOpenOtherProfile.
 */
package valsalio.amooz.main.presentation

internal class OnOpenOtherProfileRef(private val viewModel: MainViewModel) : (Int?) -> Unit {
	override fun invoke(id: Int?) {
		return viewModel.onOpenOtherProfile(id)
	}
}
