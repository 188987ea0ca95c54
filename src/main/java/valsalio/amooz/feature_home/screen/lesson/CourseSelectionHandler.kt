package valsalio.amooz.feature_home.screen.lesson

import kotlinx.coroutines.flow.update
import valsalio.amooz.feature_home_domain.model.CourseEntity

internal class CourseSelectionHandler(
    private val viewModel: LessonViewModel,
) {
    suspend operator fun invoke(
        currentCourse: CourseEntity,
        courseTitle: String,
    ) {
        // Reset the flag before raising it again so observers see a new change
        viewModel._state.update { it.copy(courseLoaded = false) }
        // StateFlow skips values equal to the current one, so setting true again alone would emit
        // nothing.
        viewModel._state.update { it.copy(courseLoaded = true) }
    }
}
