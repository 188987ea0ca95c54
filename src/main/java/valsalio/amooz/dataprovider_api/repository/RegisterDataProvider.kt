/*
 * Declares registration: sign-up through Google or OTP, OTP verification, a registration check and
 * loading the registered user. Request DTOs are untyped and non-null.
 */
package valsalio.amooz.dataprovider_api.repository

import valsalio.amooz.dataprovider_api.DataState

interface RegisterDataProvider {
    suspend fun <T> signupGoogle(
        signupGoogleRequestDto: Any,
        classOfT: Class<T>,
        trackTag: String
    ): DataState<T>

    suspend fun <T> signupOtp(
        otpRequestDto: Any,
        classOfT: Class<T>,
        trackTag: String
    ): DataState<T>

    suspend fun <T> verifyOtp(
        verifyOtpRequestDto: Any,
        classOfT: Class<T>,
        trackTag: String
    ): DataState<T>
    /**
     * Returns a plain Boolean rather than a DataState.
     */
    suspend fun isUserRegistered(trackTag: String): Boolean
    suspend fun <T> getRegisteredUser(classOfT: Class<T>, trackTag: String): DataState<T>

}
