/*
 * A callable that passes a possibly null deep link string to the view model's openDeepLink.
 */
package valsalio.amooz.main.presentation

internal class OpenDeepLinkRef(private val viewModel: MainViewModel) : (String?) -> Unit {
	override fun invoke(deepLink: String?) {
		return viewModel.openDeepLink(deepLink)
	}
}
