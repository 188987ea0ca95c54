/*
 * Fetches one student's XP summaries by passing the optional track tag through getTrackTag and
 * delegating to OtherUserRepository.getStudentXpSummaries, returning its Response unchanged.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_student_domain.model.XpSummaryEntity
import valsalio.amooz.feature_student_domain.repositpry.OtherUserRepository

@Singleton
class GetUserXpSummariesUseCase @Inject constructor(
    var repo: OtherUserRepository
) {
    /**
     * id reaches the repository unchecked, and callers must write invoke(...) explicitly.
     */
    suspend fun invoke(id: Int,trackTag: String?): Response<List<XpSummaryEntity>> =
        repo.getStudentXpSummaries(id,getTrackTag(trackTag))

}
