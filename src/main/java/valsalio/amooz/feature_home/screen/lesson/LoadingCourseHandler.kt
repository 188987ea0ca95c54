/*
 * Handles a course request still in progress by clearing the parent title and switching the lesson
 * screen's loading box to Loading.
 */
package valsalio.amooz.feature_home.screen.lesson

import kotlinx.coroutines.flow.update
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_home_domain.model.CourseEntity

class LoadingCourseHandler(
    private val viewModel: LessonViewModel,
) {
    suspend operator fun invoke(resource: Response.Loading<CourseEntity>) {
        viewModel._state.update { it.copy(parentTitle = "", loadingState = LoadingBoxState.Loading) }
    }
}
