/*
 * A callable that forwards its Boolean argument unchanged to the view model's onNavigateToShop.
 */
package valsalio.amooz.main.presentation

internal class OnNavigateToShopRef(private val viewModel: MainViewModel) : (Boolean) -> Unit {
	override fun invoke(value: Boolean) {
		return viewModel.onNavigateToShop(value)
	}
}
