/*
 * Lets callers invoke the question feature's sync directly as a singleton. Each call suspends and
 * returns the Response from the injected repository unchanged.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_question_domain.repository.SyncRepository

@Singleton
class SyncUseCase @Inject constructor(
    var repo: SyncRepository
) {
    suspend operator fun invoke(): Response<Any> {
        return repo.sync()
    }
}
