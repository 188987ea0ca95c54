/*
 * Singleton use case that clears stored data through LogOutRepository.
 */
package valsalio.amooz.feature_settings_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_settings_domain.repository.LogOutRepository

@Singleton
class ClearDatabaseUseCase @Inject constructor(
    private val repository: LogOutRepository,
) {
    /**
     * Returns the repository's Boolean result unchanged, after passing trackTag through
     * getTrackTag.
     */
    suspend operator fun invoke(trackTag: String): Boolean {
        return repository.clearDatabase(getTrackTag(trackTag))
    }
}
