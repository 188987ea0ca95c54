package valsalio.amooz.feature_registration

import java.lang.reflect.Proxy
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import valsalio.amooz.common.ValidatorImpl
import valsalio.amooz.common_domain.extension.normalizeNonEnglishNumbers
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.repository.OnboardingDataProvider
import valsalio.amooz.dataprovider_api.repository.RegisterDataProvider
import valsalio.amooz.feature_registration_data.repository.RegisterRepositoryImpl
import valsalio.amooz.feature_registration_domain.model.OtpRemaining
import valsalio.amooz.feature_registration_domain.model.UserInfo
import valsalio.amooz.feature_registration_domain.repository.RegisterRepository
import valsalio.amooz.feature_registration_domain.use_case.VerifyOtpUseCase

// The rules registration and profile editing rest on: which phone numbers and user names pass, and which codes are
// sent to be checked.
class PhoneAndNameRulesTest {
    private val validator = ValidatorImpl()

    @Test
    fun phoneNumbersAreMobileNumbersWithOrWithoutTheirPrefix() {
        listOf("09121234567", "9121234567", "989121234567").forEach { assertTrue(it, validator.isValidPhoneNumber(it)) }
        assertFalse("+98 only where the caller allows it", validator.isValidPhoneNumber("+989121234567"))
        assertTrue(validator.isValidPhoneNumber("+989121234567", includePlus = true))
        listOf("0912123456", "091212345678", "08121234567", "0912123456a", "").forEach {
            assertFalse(it, validator.isValidPhoneNumber(it))
        }
        // Persian digits typed on the phone's keyboard pass once normalised, as edit profile does.
        assertTrue(validator.isValidPhoneNumber("۰۹۱۲۱۲۳۴۵۶۷".normalizeNonEnglishNumbers()))
    }

    @Test
    fun userNamesAreLatinLettersDigitsDotsAndDashesNotEndingInADot() {
        listOf("reza", "reza.k", "reza_k-2", "a").forEach { assertTrue(it, validator.isValidUserName(it)) }
        listOf("reza.", "", "رضا", "reza k", "reza@k").forEach { assertFalse(it, validator.isValidUserName(it)) }
    }

    @Test
    fun codesShorterThanFourDigitsAreNotSentToBeChecked() = runBlocking {
        val sent = mutableListOf<String>()
        val repo = object : RegisterRepository {
            override suspend fun verifyOtp(uid: String, otp: String, fcm_token: String, trackTag: String): Response<UserInfo> {
                sent += otp
                return Response.Error("The code is not correct")
            }
            override suspend fun signupGoogle(google_token: String, fcm_token: String, huawei_token: String, trackTag: String) = error("unused")
            override suspend fun signupOtp(uid: String, sms_token: String, trackTag: String): Response<OtpRemaining> = error("unused")
            override suspend fun needOnboarding(trackTag: String) = false
            override suspend fun isUserRegistered(trackTag: String) = false
            override suspend fun getRegisteredUser(trackTag: String): Int? = null
        }
        val verify = VerifyOtpUseCase(repo)
        assertNull(verify("09121234567", "123", "", "test"))
        assertTrue(verify("09121234567", "1234", "", "test")!!.isError())
        assertEquals(listOf("1234"), sent)
    }

    @Test
    fun askingWhetherTheUserIsRegisteredStopsWhenItsJobIsCancelled() = runBlocking {
        val api = object : RegisterDataProvider {
            override suspend fun isUserRegistered(trackTag: String): Boolean = awaitCancellation()
            override suspend fun <T> signupGoogle(signupGoogleRequestDto: Any, classOfT: Class<T>, trackTag: String): DataState<T> = error("unused")
            override suspend fun <T> signupOtp(otpRequestDto: Any, classOfT: Class<T>, trackTag: String): DataState<T> = error("unused")
            override suspend fun <T> verifyOtp(verifyOtpRequestDto: Any, classOfT: Class<T>, trackTag: String): DataState<T> = error("unused")
            override suspend fun <T> getRegisteredUser(classOfT: Class<T>, trackTag: String): DataState<T> = error("unused")
        }
        val onboarding = Proxy.newProxyInstance(OnboardingDataProvider::class.java.classLoader, arrayOf(OnboardingDataProvider::class.java)) { _, _, _ -> error("unused") } as OnboardingDataProvider
        val answers = mutableListOf<Boolean>()
        // the splash asks while it waits; leaving the splash cancels that job
        val job = launch { answers += RegisterRepositoryImpl(api, onboarding).isUserRegistered("test") }
        yield()
        job.cancelAndJoin()
        assertEquals(emptyList<Boolean>(), answers)
    }
}
