/*
 * Fetches the lessons matching a list of ids from LessonRepository in one suspending call, mapping
 * the track tag through getTrackTag first.
 */
package valsalio.amooz.feature_home_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_home_domain.model.LessonEntity
import valsalio.amooz.feature_home_domain.repository.LessonRepository

@Singleton
class GetLessonListByIdsUseCase @Inject constructor(
    var repository: LessonRepository
) {
    /**
     * All arguments are forwarded by name. firstApi defaults to false, and what it changes is
     * decided by the repository.
     */
    suspend operator fun invoke(
        ids:List<Int>,
        trackTag: String,
        firstApi:Boolean = false
    ): Response<List<LessonEntity>> =  repository.getLessonListByIds(
        ids = ids,
        trackTag = getTrackTag(trackTag),
        firstApi = firstApi
    )
}
