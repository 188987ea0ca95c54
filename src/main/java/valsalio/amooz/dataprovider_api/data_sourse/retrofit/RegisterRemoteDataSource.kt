/*
 * Declares network calls for Google signup and OTP signup, where verifyOtp returns the User.
 */
package valsalio.amooz.dataprovider_api.data_sourse.retrofit

import valsalio.amooz.dataprovider_api.model.User

interface RegisterRemoteDataSource {
    suspend fun signupGoogle(signupGoogleRequestDto: Any?): User
    suspend fun signupOtp(otpRequestDto: Any?): Any?
    suspend fun verifyOtp(verifyOtpRequestDto: Any?): User
}
