/*
 * A callable that passes a non-null link string to the view model's onOpenLink.
 */
package valsalio.amooz.main.presentation

internal class OnOpenLinkRef(private val viewModel: MainViewModel) : (String) -> Unit {
	override fun invoke(link: String) {
		return viewModel.onOpenLink(link)
	}
}
