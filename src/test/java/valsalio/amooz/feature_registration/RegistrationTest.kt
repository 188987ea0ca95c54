package valsalio.amooz.feature_registration

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import valsalio.amooz.AppTestRunner
import valsalio.amooz.main.presentation.AppUnderTest

// Job: a new install signs in with its phone number and the code the server sends (typed, or read from the SMS
// by the app's receiver); a wrong code is refused; the Google button starts Google's sign-in.
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegistrationTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    @After
    fun stop() = app.stop()

    /** From the login screen of a new install: asks a code for [phone]. */
    private fun askCode(phone: String): String {
        app.launch()
        app.settle(6_000)
        val code = app.askCode(compose, phone)
        assertTrue(app.texts().toString(), "Verification code" in app.texts())
        return code
    }

    private fun typeCode(code: String) = app.typeCode(compose, code)

    @Test
    fun typedCodeSignsTheStudentIn() {
        val phone = "09124000301"
        val code = askCode(phone)
        typeCode(code)
        app.settleUntil("What is your name?")
        assertNull("the server took the code", app.server.otpFor(phone))
        assertTrue("a new student goes on to onboarding: " + app.texts(), "What is your name?" in app.texts())
    }

    @Test
    fun wrongCodeIsRefused() {
        val phone = "09124000302"
        val code = askCode(phone)
        typeCode(if (code == "11111") "22222" else "11111")
        assertTrue(app.texts().toString(), "Wrong code" in app.texts())
        assertEquals("the code stays valid", code, app.server.otpFor(phone))
    }

    @Test
    fun codeReadFromTheSmsSignsTheStudentIn() {
        val phone = "09124000303"
        val code = askCode(phone)
        shadowOf(app.app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        app.app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(Bundle().apply {
            putParcelable(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            putString(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your code: $code\nabcdefghijk")
        }))
        app.settle(6_000)
        app.settleUntil("What is your name?")
        assertNull("the server took the code", app.server.otpFor(phone))
        assertTrue("a new student goes on to onboarding: " + app.texts(), "What is your name?" in app.texts())
    }

    @Test
    fun googleButtonStartsGoogleSignIn() {
        app.launch()
        app.settle(6_000)
        compose.onNodeWithText("Sign in with Google").performClick()
        app.settle(1_000)
        app.scenario!!.onActivity { activity ->
            val started = shadowOf(activity).nextStartedActivityForResult
            assertNotNull("an activity was started for its result", started)
            assertTrue(started.intent.toString(), started.intent.action?.contains("SIGN_IN") == true ||
                started.intent.component?.className?.contains("SignIn") == true)
        }
    }
}
