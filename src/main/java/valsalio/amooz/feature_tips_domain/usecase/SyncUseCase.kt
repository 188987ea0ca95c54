/*
 * Wraps SyncRepository.sync in an injectable singleton that coroutines call as syncUseCase(),
 * passing its Response through unchanged.
 */
package valsalio.amooz.feature_tips_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_tips_domain.repository.SyncRepository

@Singleton
class SyncUseCase @Inject constructor(var repo: SyncRepository) {
    suspend operator fun invoke(): Response<Any> = repo.sync()
}
