/*
 * Loads the session list of one course from LessonRepository, first mapping the track tag through
 * getTrackTag.
 */
package valsalio.amooz.feature_home_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_home_domain.model.SessionEntity
import valsalio.amooz.feature_home_domain.repository.LessonRepository

class GetCourseSessionsUseCase@Inject constructor(
    private val repository: LessonRepository
    ) {
    /**
     * The course id is passed by position and trackTag by name, and the repository's Response is
     * returned as it is, success or error.
     */
    suspend operator fun invoke(
        course:Int,
        trackTag: String
    ): Response<List<SessionEntity>> = repository.getCourseSessionList(
        course,
        trackTag = getTrackTag(trackTag)
    )
}
