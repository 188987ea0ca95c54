/*
 * Walks the lessons in order to find the first selected session, returning its flat position and a
 * type code. Each lesson counts one slot, a locked opener exam one more, and each session one.
 */
package valsalio.amooz.feature_home_domain.usecase

import javax.inject.Inject

import valsalio.amooz.feature_home_domain.model.ActiveLessonPosition
import valsalio.amooz.feature_home_domain.model.LessonEntity
import valsalio.amooz.feature_home_domain.model.SessionAccessStateEntity
import valsalio.amooz.feature_home_domain.model.SessionKnowledgeStateEntity

class GetLastActiveItemIndexUseCase @Inject constructor() {
    operator fun invoke(allLessons: List<LessonEntity>): ActiveLessonPosition {
        var absoluteIndex = 0

        for (lesson in allLessons) {
            absoluteIndex++
            val openerExam = lesson.opener_exam

            // A locked opener exam takes an extra slot before the lesson's sessions
            if (openerExam?.accessState == SessionAccessStateEntity.LOCKED) {
                absoluteIndex++
            }

            // Example: if the first lesson has a locked opener exam and its first session is
            // selected, the index reaches 3 (lesson 1, exam 2, session 3).
            for ((sessionIndexInLesson, session) in lesson.sessions.withIndex()) {
                absoluteIndex++

                val currentItemType = if (sessionIndexInLesson == 0) {
                    if (openerExam == null || openerExam.knowledgeState == SessionKnowledgeStateEntity.PASSED) {
                        1
                    } else {
                        2
                    }
                } else {
                    0
                }

                if (session.isSelected) {
                    return ActiveLessonPosition(absoluteIndex, currentItemType)
                }
            }
        }

        // Fallback when no session is selected or the list is empty.
        return ActiveLessonPosition(1, 0)
    }
}
