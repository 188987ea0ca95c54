/*
 * Use case that runs a rebase sync: each call asks the repository to sync with rebase set to true
 * and returns its Response.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_student_domain.repositpry.SyncRepository

@Singleton
class RebaseSyncUseCase @Inject constructor(
    var repo: SyncRepository
) {
    suspend operator fun invoke(): Response<Any?> {
       return repo.sync(true)
    }
}
