/*
 * Declares the registration operations that the use cases in this package delegate to, each taking
 * a trackTag that those use cases resolve with getTrackTag first. Signup and verification results
 * come wrapped in Response, while the onboarding and registration checks return plain values.
 */
package valsalio.amooz.feature_registration_domain.repository

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_registration_domain.model.OtpRemaining
import valsalio.amooz.feature_registration_domain.model.UserInfo

interface RegisterRepository {
    /**
     * fcm_token and huawei_token default to empty strings, so callers may omit either one.
     */
    suspend fun signupGoogle(google_token: String, fcm_token: String = "",huawei_token:String="",trackTag:String): Response<UserInfo>

    suspend fun signupOtp(uid: String, sms_token: String,trackTag:String): Response<OtpRemaining>
    suspend fun verifyOtp(uid: String, otp: String,fcm_token:String,trackTag:String): Response<UserInfo>
    suspend fun needOnboarding(trackTag:String): Boolean
    suspend fun isUserRegistered(trackTag:String): Boolean
    suspend fun getRegisteredUser(trackTag: String): Int?
}
