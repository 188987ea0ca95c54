package valsalio.amooz.feature_home.screen.lesson

import kotlinx.coroutines.flow.update
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_home_domain.model.CourseEntity
import valsalio.amooz.feature_home_domain.model.LessonEntity
import valsalio.amooz.log.log

/**
 * Handles loading state during lesson flow.
 *
 * @param viewModel The ViewModel to update state on
 * @param course The course entity being loaded
 */
internal class LessonFlowLoadingHandler(
    private val viewModel: LessonViewModel,
    private val course: CourseEntity,
) {
    /**
     * Handles a loading response and updates the state accordingly.
     *
     * @param loading The loading response
     */
    suspend fun handle(loading: Response.Loading<List<LessonEntity>>) {
        val lastCourseId = viewModel.lastCourseIdForLessons
        // The loading box is shown only when no course id is recorded for lessons or the recorded
        // id differs from this course. A reload of the same course only logs and leaves the state
        // as it is.
        if (lastCourseId == null || lastCourseId != course.id) {
            loading.log("getLessonFlow: onLoading", tag = "okhttp tag")
            viewModel._state.update { currentState ->
                currentState.copy(
                    loadingState = LoadingBoxState.Loading
                )
            }
        } else {
            loading.log("getLessonFlow: onLoading returned", tag = "okhttp tag")
        }
    }
}
