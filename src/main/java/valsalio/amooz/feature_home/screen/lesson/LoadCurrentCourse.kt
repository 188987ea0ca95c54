package valsalio.amooz.feature_home.screen.lesson

import kotlinx.coroutines.CoroutineScope

/**
 * Handles loading the current course.
 *
 * @param viewModel The ViewModel to load course from
 */
internal class LoadCurrentCourse(
    private val viewModel: LessonViewModel,
) {
    /**
     * Loads the current course.
     *
     * @param coroutineScope Scope the load runs in; not used by the load itself
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The load runs directly in the caller's coroutine. It is not launched in the given scope.
        viewModel.getCurrentCourse()
    }
}
