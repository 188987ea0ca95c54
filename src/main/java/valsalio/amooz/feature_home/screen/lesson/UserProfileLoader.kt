/*
 * When invoked from a coroutine, hands profile loading to the view model's getUserProfile.
 */
package valsalio.amooz.feature_home.screen.lesson

import kotlinx.coroutines.CoroutineScope

internal class UserProfileLoader(
    private val viewModel: LessonViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.getUserProfile()
    }
}
