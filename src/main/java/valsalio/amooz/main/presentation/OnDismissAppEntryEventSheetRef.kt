/*
 * A no-argument callable that forwards each call to the view model's onDismissAppEntryEventSheet.
 */
package valsalio.amooz.main.presentation

internal class OnDismissAppEntryEventSheetRef(private val viewModel: MainViewModel) : () -> Unit {
	override fun invoke() {
		return viewModel.onDismissAppEntryEventSheet()
	}
}
