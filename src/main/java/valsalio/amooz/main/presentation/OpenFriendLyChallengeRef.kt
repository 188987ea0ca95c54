/*
 * A no-argument callable that forwards each call to the view model's openFriendLyChallenge.
 */
package valsalio.amooz.main.presentation

internal class OpenFriendLyChallengeRef(private val viewModel: MainViewModel) : () -> Unit {
	override fun invoke() {
		return viewModel.openFriendLyChallenge()
	}
}
