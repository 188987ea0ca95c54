package valsalio.amooz.dataprovider.remote

import retrofit2.http.Body
import retrofit2.http.POST
import valsalio.amooz.dataprovider_api.model.User

/**
 * The paths are relative to the base URL's path, because they have no leading slash.
 */
interface RegisterApi {

    // Registers user with phone number
    @POST("api/v1/auth/otp")
    suspend fun signupOtp(@Body otpRequestDto: Any?): Any

    // Verifies OTP and returns user data
    @POST("api/v1/auth/registration")
    suspend fun verifyOtp(@Body verifyOtpRequestDto: Any?): User

    /**
     * The body is a non-null Any, so a request object must always be passed.
     */
    @POST("api/v1/auth/signinGoogle")
    suspend fun signupGoogle(@Body signupGoogleRequestDto: Any?): User
}
