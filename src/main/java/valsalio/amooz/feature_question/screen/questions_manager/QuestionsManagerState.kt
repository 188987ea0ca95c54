/*
 * Immutable screen state grouping optional parent course and sub-course ids and names, lesson and
 * session ids, question ids, a loading status and XP options.
 */
package valsalio.amooz.feature_question.screen.questions_manager

import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_shared_domain.model.XpLimitation

/**
 * Every property has a default, so a no-argument instance starts as Loading with zero ids, null
 * names and question ids, FULL_XP and both flags false; because all properties are val, changes
 * need copy().
 */
data class QuestionsManagerState(
    val parentCourseId: Int? = null,
    val parentCourseName: String? = null,
    val parentSubCourseId: Int? = null,
    val parentSubCourseName: String? = null,
    val lessonId: Int = 0,
    val sessionId: Int = 0,
    val questionIds: List<Int>? = null,
    val sessionTitle: String? = null,
    val loadingState: LoadingBoxState = LoadingBoxState.Loading,
    val doubleXp: Boolean = false,
    val xpLimitation: XpLimitation = XpLimitation.FULL_XP,
    val isOpenerExam: Boolean = false,
)
