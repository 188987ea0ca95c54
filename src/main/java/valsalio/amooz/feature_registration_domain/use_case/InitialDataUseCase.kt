/*
 * Lets callers fetch the registration initial data by invoking this use case directly. The call
 * suspends and returns the repository's Response as is, with no mapping.
 */
package valsalio.amooz.feature_registration_domain.use_case

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_registration_domain.repository.SyncRepository

@Singleton
class InitialDataUseCase @Inject constructor(
    var repo: SyncRepository
) {
    suspend operator fun invoke(): Response<Any> {
        return repo.initialData()
    }
}
