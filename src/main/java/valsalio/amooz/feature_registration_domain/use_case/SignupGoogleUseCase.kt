/*
 * Singleton use case that forwards a Google sign-in to RegisterRepository.signupGoogle and returns
 * its Response<UserInfo> unchanged.
 */
package valsalio.amooz.feature_registration_domain.use_case

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_registration_domain.model.UserInfo
import valsalio.amooz.feature_registration_domain.repository.RegisterRepository

@Singleton
class SignupGoogleUseCase
@Inject constructor(
    var repo: RegisterRepository
) {
    // The defaults mirror the repository's, so an omitted fcm_token or huawei_token becomes an
    // empty string; trackTag is the only argument converted, because the repository needs a
    // non-null String.
    suspend operator fun invoke(
        google_token: String,
        fcm_token: String = "",
        huawei_token: String = "",
        trackTag:String?
    ): Response<UserInfo> = repo.signupGoogle(google_token, fcm_token,huawei_token,getTrackTag(trackTag))
}
