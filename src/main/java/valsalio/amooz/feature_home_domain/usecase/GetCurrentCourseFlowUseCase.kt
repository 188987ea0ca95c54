/*
 * Exposes the current course as a Flow of Response values from CourseRepository, rather than as
 * one suspending result, after mapping the track tag through getTrackTag.
 */
package valsalio.amooz.feature_home_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_home_domain.model.CourseEntity
import valsalio.amooz.feature_home_domain.repository.CourseRepository

@Singleton
class GetCurrentCourseFlowUseCase @Inject constructor(
    var repository: CourseRepository
) {
     /**
      * This is not a suspend function and returns the repository's Flow directly. Because onlyDb
      * comes first and has a default, callers that leave it out must pass trackTag by name.
      */
     operator fun invoke(
         onlyDb:Boolean = false,
         trackTag: String
     ): Flow<Response<CourseEntity>> = repository.getCurrentCourseFlow(
         onlyDb = onlyDb,
         trackTag = getTrackTag(trackTag)
     )
}
