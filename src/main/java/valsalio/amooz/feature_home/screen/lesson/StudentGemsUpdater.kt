package valsalio.amooz.feature_home.screen.lesson

import kotlinx.coroutines.flow.update
import valsalio.amooz.common_domain.model.Response

/**
 * Updates student gems in state.
 *
 * @param viewModel The ViewModel to update state on
 */
internal class StudentGemsUpdater(
    private val viewModel: LessonViewModel,
) {
    /**
     * Updates student gems from response data.
     *
     * @param data The response containing gems value
     * @param gems The gems value
     */
    suspend operator fun invoke(
        data: Response.Success<Int?>,
        gems: Int
    ) {
        // Replaces the stored gem count with the given value. No other state field changes.
        viewModel._state.update { currentState ->
            currentState.copy(
                userGemCount = gems
            )
        }
    }
}
