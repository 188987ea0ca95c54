/*
 * Suspends to fetch one page of student relationships for uid from UserRepository.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_student_domain.repositpry.UserRepository

class GetStudentsRelationshipsUseCase @Inject constructor(
    var repo: UserRepository,
) {
    /**
     * uid, type, query, page and pageSize are forwarded in the same order. trackTag is the only
     * argument changed, by passing it through getTrackTag.
     */
    suspend operator fun invoke(
        uid: String,
        type: String,
        query: String,
        page: Int,
        pageSize: Int,
        trackTag: String

    ) = repo.getStudentsRelationships(
        uid,
        type,
        query,
        page,
        pageSize,
        getTrackTag(trackTag)
    )

}
