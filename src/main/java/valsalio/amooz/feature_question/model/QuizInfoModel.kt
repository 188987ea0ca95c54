/*
 * Carries a quiz's required session and lesson ids, plus optional titles and parent course and
 * sub-course ids.
 */
package valsalio.amooz.feature_question.model

data class QuizInfoModel(
    val sessionId: Int,
    val sessionTitle: String?,
    val lessonId: Int,
    val parentCourseId: Int?,
    val parentCourseTitle: String?,
    val parentSubCourseId: Int?,
    val parentSubCourseTitle: String?,
)
