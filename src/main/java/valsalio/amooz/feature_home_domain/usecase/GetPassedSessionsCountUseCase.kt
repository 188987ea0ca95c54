/*
 * Returns the passed-sessions count from the lesson repository, after running the caller's track
 * tag through getTrackTag; nothing else is computed here.
 */
package valsalio.amooz.feature_home_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_home_domain.repository.LessonRepository

class GetPassedSessionsCountUseCase @Inject constructor(
    private val repository: LessonRepository,
)  {
    operator fun invoke(
        trackTag: String
    ): Int {
        return repository.getPassedSessionsCount(trackTag = getTrackTag(trackTag))
    }
}
