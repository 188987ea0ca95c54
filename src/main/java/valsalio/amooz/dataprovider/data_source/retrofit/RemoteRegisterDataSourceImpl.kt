package valsalio.amooz.dataprovider.data_source.retrofit

import javax.inject.Inject

import valsalio.amooz.dataprovider.remote.RegisterApi
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.RegisterRemoteDataSource
import valsalio.amooz.dataprovider_api.model.User

/**
 * Retrofit data source for registration APIs.
 * Returns parsed [User].
 */
internal class RemoteRegisterDataSourceImpl @Inject constructor(
    private val api: RegisterApi,
) : RegisterRemoteDataSource {

    /**
     * Google signup returns the User directly, with no OTP step.
     */
    override suspend fun signupGoogle(signupGoogleRequestDto: Any?): User {
        return api.signupGoogle(signupGoogleRequestDto)
    }

    /**
     * Returns the server's answer (the OTP's remaining seconds); a User comes back only from verifyOtp or signupGoogle.
     */
    override suspend fun signupOtp(otpRequestDto: Any?): Any? {
        return api.signupOtp(otpRequestDto)
    }

    override suspend fun verifyOtp(verifyOtpRequestDto: Any?): User {
        return api.verifyOtp(verifyOtpRequestDto)
    }
}
