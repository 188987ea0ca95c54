/*
 * Moves the screen to a given session: a use case returns a verdict, which is logged, and then
 * either the verdict's name goes to continueToNextSession or the new session opens in place
 * through reInit.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import valsalio.amooz.feature_home.usecase.NavigateToNextSessionResult
import valsalio.amooz.feature_home_domain.model.CourseEntity
import valsalio.amooz.feature_home_domain.model.LessonEntity
import valsalio.amooz.feature_home_domain.model.SessionEntity
import valsalio.amooz.log.log

suspend fun MediacastScreenViewModel.navigateToSession(
    scope: CoroutineScope,
    lesson: LessonEntity,
    session: SessionEntity,
    course: CourseEntity
) {
    // A null opener exam gives false, so only a matching exam id marks the move as exam-bound.
    val isToExam = lesson.opener_exam?.id == session.id
    val navigateToNextSessionResult =
        canNavigateToSessionUseCase(
            course,
            isToExam,
            session,
        )
    scope.log(navigateToNextSessionResult)
    if (navigateToNextSessionResult != NavigateToNextSessionResult.succfull) {
        calculateSessionResultAndFinish(true)
        continueToNextSession(navigateToNextSessionResult.name)
    } else {
        calculateSessionResultAndFinish(false)
        // Waits 100 ms after finishing the current session, so the opened event and reInit run
        // after that pause.
        delay(100)
        eventMediacastOpened(session, lesson, course)
        reInit(lesson, session)
    }

}
