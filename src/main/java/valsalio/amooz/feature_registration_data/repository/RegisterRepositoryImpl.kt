/*
 * Turns registration and onboarding data-provider calls into domain results. signupGoogle,
 * signupOtp and verifyOtp share one pattern: build a request DTO, call RegisterDataProvider with
 * the DTO class to parse into and a tag from getTrackTag, then map Success data to a domain model
 * or turn the Error exception into a failed Response. getRegisteredUser returns only an id or
 * null. isUserRegistered turns provider exceptions into false, and needOnboarding defers to
 * OnboardingDataProvider.
 */
package valsalio.amooz.feature_registration_data.repository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CancellationException
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.repository.OnboardingDataProvider
import valsalio.amooz.dataprovider_api.repository.RegisterDataProvider
import valsalio.amooz.feature_registration_data.mapper.toOtpRemaining
import valsalio.amooz.feature_registration_data.mapper.toUserInfo
import valsalio.amooz.feature_registration_data.model.OtpRemainingDto
import valsalio.amooz.feature_registration_data.model.OtpRequestDto
import valsalio.amooz.feature_registration_data.model.SignupGoogleRequestDto
import valsalio.amooz.feature_registration_data.model.UserDto
import valsalio.amooz.feature_registration_data.model.VerifyOtpRequestDto
import valsalio.amooz.feature_registration_domain.model.OtpRemaining
import valsalio.amooz.feature_registration_domain.model.UserInfo
import valsalio.amooz.feature_registration_domain.repository.RegisterRepository

/**
 * A single instance is shared; it keeps only the two injected providers and no mutable state.
 */
@Singleton
class RegisterRepositoryImpl @Inject constructor(
    private val api: RegisterDataProvider,
    private val onboardingApi: OnboardingDataProvider
) : RegisterRepository {
    override suspend fun signupGoogle(
        google_token: String,
        fcm_token: String,
        huawei_token: String,
        trackTag: String
    ): Response<UserInfo> {
        // Arguments are positional, so their order must match SignupGoogleRequestDto's
        // constructor.
        val request = SignupGoogleRequestDto(google_token, fcm_token, huawei_token)
        // classOfT tells the provider what to parse the body into; the cast to UserDto below
        // depends on it being UserDto.
        val response = api.signupGoogle(
            signupGoogleRequestDto = request,
            classOfT = UserDto::class.java,
            trackTag = getTrackTag(trackTag)
        )
        // The casts assume a successful state is DataState.Success and any other is
        // DataState.Error; another subtype would throw ClassCastException.
        if (response.isSuccessful()) {
            val data = (response as DataState.Success).data as UserDto
            return Response.Success(data.toUserInfo())
        } else {
            // Failures come back to the caller as a Response value instead of an exception.
            return (response as DataState.Error).exception.toResponseModelException()
        }
    }

    override suspend fun signupOtp(
        uid: String,
        sms_token: String,
        trackTag: String
    ): Response<OtpRemaining> {
        val request = OtpRequestDto(uid, sms_token)
        val response = api.signupOtp(
            otpRequestDto = request,
            classOfT = OtpRemainingDto::class.java,
            trackTag = getTrackTag(trackTag)
        )
        if (response.isSuccessful()) {
            // This cast matches the OtpRemainingDto class passed as classOfT above.
            val data = (response as DataState.Success).data as OtpRemainingDto
            return Response.Success(data.toOtpRemaining())
        } else {
            return (response as DataState.Error).exception.toResponseModelException()
        }
    }

    override suspend fun verifyOtp(
        uid: String,
        otp: String,
        fcm_token: String,
        trackTag: String
    ): Response<UserInfo> {
        // The fourth field is always the literal "huawei", while signupGoogle takes its
        // huawei_token from the caller.
        val request = VerifyOtpRequestDto(
            uid,
            otp,
            fcm_token,
            "huawei"
        )
        val response = api.verifyOtp(
            verifyOtpRequestDto = request,
            classOfT = UserDto::class.java,
            trackTag = getTrackTag(trackTag)
        )
        if (response.isSuccessful()) {
            val data = (response as DataState.Success).data as UserDto
            return Response.Success(data.toUserInfo())
        } else {
            return (response as DataState.Error).exception.toResponseModelException()
        }
    }

    /**
     * The nullable cast lets a null from dataOrNull pass through, so the method returns null
     * instead of throwing; a UserDto gives its id.
     */
    override suspend fun getRegisteredUser(trackTag: String): Int? {
        val response = api.getRegisteredUser(
            classOfT = UserDto::class.java,
            trackTag = getTrackTag(trackTag)
        ).dataOrNull() as UserDto?

        return response?.id
    }

    override suspend fun isUserRegistered(trackTag: String): Boolean {
        // Any other Exception from the provider yields false, so a failed call cannot be told apart
        // from an unregistered user; a cancellation is passed on.
        return try {
            api.isUserRegistered(getTrackTag(trackTag))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }

    // The given trackTag is passed on as the request's track tag.
    override suspend fun needOnboarding(trackTag: String): Boolean {
        return onboardingApi.needOnboarding(getTrackTag(trackTag))
    }

}
