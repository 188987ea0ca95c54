/*
 * Returns a Flow of lesson lists for a given CourseEntity from LessonRepository, with the track
 * tag mapped through getTrackTag first.
 */
package valsalio.amooz.feature_home_domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_home_domain.model.CourseEntity
import valsalio.amooz.feature_home_domain.model.LessonEntity
import valsalio.amooz.feature_home_domain.repository.LessonRepository

class GetLessonUseCase @Inject constructor(
    private val repository:LessonRepository
) {
    /**
     * It is marked suspend even though it only returns the repository's Flow, so it must be called
     * from a coroutine. onlyDb defaults to false and is passed through by name.
     */
    suspend operator fun invoke(
        onlyDb:Boolean = false,
        course: CourseEntity,
        trackTag: String
    ): Flow<Response<List<LessonEntity>>>
    = repository.getLessonList(
        onlyDb = onlyDb,
        course = course,
        trackTag = getTrackTag(trackTag)
    )
}
