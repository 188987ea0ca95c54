package valsalio.amooz.feature_home.screen.lesson

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_home.mapper.toLessonModel
import valsalio.amooz.feature_home_domain.model.LessonEntity
import valsalio.amooz.log.log

/**
 * Handles successful lesson flow emissions.
 *
 * @param viewModel The ViewModel to update state on
 */
internal class LessonFlowSuccessHandler(
    private val viewModel: LessonViewModel,
) {
    /**
     * Handles a successful lesson response and updates the state accordingly.
     *
     * @param data The response data
     * @param lessons The list of lesson entities
     */
    suspend fun handle(data: Response.Success<List<LessonEntity>>, lessons: List<LessonEntity>) {
        data.log(
            "getLessonFlow: dataSource ${data.dataSource} isNextLoading: ${data.isNextLoading}",
            tag = "okhttp tag"
        )
        // Lessons, session ids and sessions are deduplicated, and the first occurrence wins:
        // lesson ids [3, 5, 3] keep lessons 3 and 5. Loading stays shown only when DB data arrives
        // while a further load is pending. Any other success ends loading.
        viewModel._state.update { currentState ->
            currentState.copy(
                allLessons = lessons.distinctBy { it.id }.mapToImmutable { lessonEntity ->
                    // Keep the download state already known for this lesson
                    val existingLesson = currentState.allLessons.find { it.id == lessonEntity.id }
                    val lesson = lessonEntity.toLessonModel(downloadState = existingLesson?.downloadState)
                    lesson.copy(
                        sessionIds = lesson.sessionIds.distinct().toImmutableList(),
                        sessions = lesson.sessions.distinctBy { it.id }.toImmutableList(),
                    )
                },
                loadingState = if (data.isNextLoading && data.dataSource == Response.DataSource.DB) LoadingBoxState.Loading else LoadingBoxState.Success
            )
        }
        // Called only after the new lesson list has been written to state.
        viewModel.scrollToUnfinishedLesson()
        viewModel.observeDownloadedLessonsState()
    }
}
