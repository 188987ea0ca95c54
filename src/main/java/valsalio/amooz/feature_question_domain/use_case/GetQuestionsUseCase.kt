/*
 * Passes a request for a session's questions, with its lesson, session, XP and parent course
 * context, to the questions repository unchanged, except that the track tag first goes through
 * getTrackTag.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_question_domain.model.QuestionEntity
import valsalio.amooz.feature_question_domain.repository.QuestionsRepository
import valsalio.amooz.feature_shared_domain.model.XpLimitation

/**
 * Singleton lets the injector share one instance, which holds nothing beyond its repository
 * reference.
 */
@Singleton
class GetQuestionsUseCase @Inject constructor(
    var repository: QuestionsRepository
) {
    /**
     * The repository's Response is returned as is, and nothing is caught, so its exceptions reach
     * the caller.
     */
    suspend operator fun invoke(
        ids: List<Int>,
        lessonId: Int,
        sessionId: Int,
        doubleXp: Boolean,
        xpLimitation: XpLimitation,
        sessionTitle: String?,
        parentCourseId: Int?,
        parentCourseName: String?,
        parentSubCourseId: Int?,
        parentSubCourseName: String?,
        isOpenerExam: Boolean,
        trackTag: String?
    ) : Response<List<QuestionEntity>> = repository.getQuestions(
        ids,
        lessonId,
        sessionId,
        doubleXp,
        xpLimitation,
        sessionTitle,
        parentCourseId,
        parentCourseName,
        parentSubCourseId,
        parentSubCourseName,
        isOpenerExam,
        getTrackTag(trackTag)
    )
}
