/*
 * Suspends to fetch achievements for student id from OtherUserRepository, handing trackTag over as
 * given.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject

import valsalio.amooz.feature_student_domain.repositpry.OtherUserRepository

class GetStudentAchievementsUseCase @Inject constructor(
    var repo: OtherUserRepository
) {
    /**
     * onlyDB defaults to true and reaches the repository unchanged.
     */
    suspend operator fun invoke(id: Int, trackTag: String, onlyDB: Boolean = true) =
        repo.getStudentAchievements(id, trackTag, onlyDB)

}
