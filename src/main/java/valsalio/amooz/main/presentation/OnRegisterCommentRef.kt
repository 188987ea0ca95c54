/*
 * A no-argument callable that forwards each call to the view model's onRegisterComment.
 */
package valsalio.amooz.main.presentation

internal class OnRegisterCommentRef(private val viewModel: MainViewModel) : () -> Unit {
	override fun invoke() {
		return viewModel.onRegisterComment()
	}
}
