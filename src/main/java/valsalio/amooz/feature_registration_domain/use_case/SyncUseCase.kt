/*
 * Has the same shape as InitialDataUseCase but forwards to sync(). Both use cases depend on the
 * registration SyncRepository interface, whichever implementation is injected.
 */
package valsalio.amooz.feature_registration_domain.use_case

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_registration_domain.repository.SyncRepository

@Singleton
class SyncUseCase @Inject constructor(
    var repo: SyncRepository
) {
    suspend operator fun invoke(): Response<Any> {
        return repo.sync()
    }
}
