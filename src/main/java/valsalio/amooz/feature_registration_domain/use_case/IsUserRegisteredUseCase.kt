/*
 * Singleton use case that asks the repository whether a user is registered.
 */
package valsalio.amooz.feature_registration_domain.use_case

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_registration_domain.repository.RegisterRepository

@Singleton
class IsUserRegisteredUseCase
@Inject constructor(
    var repo: RegisterRepository
) {
    // Passes the nullable trackTag through getTrackTag because the repository requires a non-null
    // String.
    suspend operator fun invoke(trackTag:String?) = repo.isUserRegistered(getTrackTag(trackTag))
}
