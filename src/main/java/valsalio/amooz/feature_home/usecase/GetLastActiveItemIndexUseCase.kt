/*
 * Computes a one-based flat position of a lesson or session in a list where each lesson takes a
 * header slot, or two when its opener exam is LOCKED and NON, followed by one slot per session.
 * The target is chosen by sessionId, by lessonId when sessionId is null, or, with both null, by
 * the first session flagged isSelected. If nothing matches, the result is (1, 0).
 */
package valsalio.amooz.feature_home.usecase

import javax.inject.Inject
import valsalio.amooz.feature_home.model.LessonModel
import valsalio.amooz.feature_home.model.SessionAccessState
import valsalio.amooz.feature_home.model.SessionKnowledgeState
import valsalio.amooz.feature_home_domain.model.ActiveLessonPosition

class GetLastActiveItemIndexUseCase @Inject constructor() {
    operator fun invoke(
        allLessons: List<LessonModel>,
        lessonId: Int? = null,
        sessionId: Int? = null,
    ): ActiveLessonPosition {
        var totalItems = 0
        var stepIndex = 0

        for (lesson in allLessons) {
            // A locked, untouched opener exam takes an extra slot in the list
            if (lesson.openerExam?.accessState == SessionAccessState.LOCKED && lesson.openerExam.knowledgeState == SessionKnowledgeState.NON) {
                totalItems += 2
            } else {
                totalItems++
            }
            // This returns before the lesson's sessions are counted, so the position points at the
            // lesson's header.
            if (sessionId == null && lessonId == lesson.id) {
                return ActiveLessonPosition(totalItems, stepIndex)
            }
            lesson.sessions.forEachIndexed { index, session ->
                totalItems++
                stepIndex = when (index) {
                    // Example: with a locked, untouched opener exam, the header adds 2 and the
                    // first session lands at totalItems 3 with stepIndex 2.
                    0 -> {
                        if (lesson.openerExam == null || lesson.openerExam.knowledgeState == SessionKnowledgeState.PASSED){
                            1
                        }else{
                            2
                        }
                    }
                    else -> 0
                }
                if (sessionId != null && session.id == sessionId) {
                    return ActiveLessonPosition(totalItems, stepIndex)
                } else if (sessionId == null && session.isSelected && lessonId == null) {
                    return ActiveLessonPosition(totalItems, stepIndex)
                }
            }
        }
        return ActiveLessonPosition(1, 0)
    }
}
