/*
 * Wraps the injected SyncRepository so that callers start a sync by invoking this single-instance
 * use case directly.
 */
package valsalio.amooz.feature_story_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_story_domain.repository.SyncRepository

@Singleton
class SyncUseCase @Inject constructor(
    var repo: SyncRepository
) {
    suspend operator fun invoke(): Response<Any> = repo.sync()
}
