/*
 * Handles a tap on a lesson's download control by its download state. A pending or running
 * download opens the cancel dialog, and a finished one opens the delete dialog. A lesson not yet
 * downloaded starts downloading.
 */
package valsalio.amooz.feature_home.screen.lesson

import kotlinx.coroutines.flow.update
import valsalio.amooz.feature_home.model.LessonDownloadState
import valsalio.amooz.feature_home.model.LessonModel

internal suspend fun LessonViewModel.applyDownloadLessonResourceState(lesson: LessonModel) {
    when (lesson.downloadState) {
        is LessonDownloadState.Pending, is LessonDownloadState.Downloading -> {
            // Both dialog branches only store the tapped lesson with isVisible true. Nothing is
            // cancelled or deleted here.
            _state.update {
                it.copy(
                    downloadCancelDialogContent = valsalio.amooz.feature_home.screen.lesson.DownloadDialogContent(
                        isVisible = true, lesson = lesson
                    )
                )
            }
        }

        LessonDownloadState.Downloaded -> {
            _state.update {
                it.copy(
                    downloadDeleteDialogContent = valsalio.amooz.feature_home.screen.lesson.DownloadDialogContent(
                        isVisible = true, lesson = lesson
                    )
                )
            }
        }

        LessonDownloadState.NotDownloaded -> {
            // The click event gets only the lesson id, and it runs before the download starts.
            eventOnDownloadLessonClicked(lesson.id)
            downloadLessonResource(lesson)
        }
    }
}
