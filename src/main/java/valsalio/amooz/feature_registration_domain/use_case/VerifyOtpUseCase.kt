/*
 * Singleton use case that submits an OTP to RegisterRepository.verifyOtp after a length check.
 */
package valsalio.amooz.feature_registration_domain.use_case

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_registration_domain.model.UserInfo
import valsalio.amooz.feature_registration_domain.repository.RegisterRepository

@Singleton
class VerifyOtpUseCase
@Inject constructor(
    var repo: RegisterRepository
) {
    // Codes shorter than four characters return null without calling the repository, so "123"
    // gives null while "1234" is sent; callers must handle a null result as well as a failed
    // Response.
    suspend operator fun invoke(uid: String, otp: String,fcm_token: String,trackTag:String?): Response<UserInfo>? =
        if (otp.length < 4) null else repo.verifyOtp(uid,otp,fcm_token,getTrackTag(trackTag))

}
