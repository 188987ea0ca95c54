/*
 * Singleton use case that runs the repository logout for a processed trackTag.
 */
package valsalio.amooz.feature_settings_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_settings_domain.repository.LogOutRepository

@Singleton
class LogOutUseCase @Inject constructor(
    private val repository: LogOutRepository
) {
    /**
     * Only logOut is called; clearing the database is a separate use case.
     */
    suspend operator fun invoke(trackTag : String) = repository.logOut(getTrackTag(trackTag))
}
