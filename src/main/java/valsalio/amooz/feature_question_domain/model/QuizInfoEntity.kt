/*
 * Carries a quiz's session, lesson and parent course context together with its quiz type and
 * lexeme ids; only the session and lesson ids are required.
 */
package valsalio.amooz.feature_question_domain.model

import valsalio.amooz.feature_question_domain.QuizType

data class QuizInfoEntity (
    val sessionId: Int,
    val sessionTitle: String?,
    val lessonId: Int,
    val parentCourseId: Int?,
    val parentCourseTitle: String?,
    val parentSubCourseId: Int?,
    val parentSubCourseTitle: String?,
    val quizType: QuizType?,
    val lexemeIds: List<Int>?,
)
