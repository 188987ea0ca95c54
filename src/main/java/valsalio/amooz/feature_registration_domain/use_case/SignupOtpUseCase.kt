/*
 * Singleton use case that requests an OTP through RegisterRepository.signupOtp and returns the
 * Response<OtpRemaining> it gives back.
 */
package valsalio.amooz.feature_registration_domain.use_case

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_registration_domain.model.OtpRemaining
import valsalio.amooz.feature_registration_domain.repository.RegisterRepository

@Singleton
class SignupOtpUseCase
@Inject constructor(
    var repo: RegisterRepository
) {
    // Only trackTag is converted; uid and sms_token go to the repository as given, with no length
    // check like the one in VerifyOtpUseCase.
    suspend operator fun invoke(uid: String, sms_token: String,trackTag:String?): Response<OtpRemaining> =
        repo.signupOtp(uid,sms_token,getTrackTag(trackTag))
}
