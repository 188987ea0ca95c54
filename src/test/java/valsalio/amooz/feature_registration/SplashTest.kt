package valsalio.amooz.feature_registration

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import valsalio.amooz.AppTestRunner
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.main.presentation.AppUnderTest

// Job: the splash sends a new install to the login, a signed-in student who needs onboarding to onboarding and one
// who is onboarded to Home; the resource-corruption screen sends the student to reinstall the app from the store.
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    @After
    fun stop() = app.stop()

    @Test
    fun newInstallGoesToLogin() {
        app.launch()
        app.settle(6_000)
        assertTrue(app.texts().toString(), "Enter your phone number" in app.texts() && "Send code" in app.texts())
    }

    @Test
    fun studentWhoLeftOnboardingComesBackToIt() {
        val phone = "09124000311"
        app.registerThroughLogin(compose, phone)
        app.stop()
        app.launch()
        app.settleUntil("What is your name?")
        assertTrue(app.texts().toString(), "What is your name?" in app.texts())
    }

    @Test
    fun onboardedStudentGoesHome() {
        app.signIn("09120000102") // Reza, a seeded student who has done onboarding
        app.launch()
        app.settle(8_000)
        assertTrue(app.texts().toString(), listOf("Profile", "Leitner", "Home").all { it in app.texts() })
    }

    @Test
    fun resourceCorruptionSendsToTheStore() {
        // The splash opens this screen when the app's own resources fail to load, which Robolectric's never do.
        app.launch()
        app.settle(6_000)
        app.scenario!!.onActivity { it.appNavigationTools.navController().navigate(Screen.ResourceCorruption.route) }
        app.settle(2_000)
        assertTrue(app.texts().toString(), "Some app files are damaged. Please reinstall the app." in app.texts())
        compose.onNodeWithText("Install from Google Play").performClick()
        app.settle(1_000)
        val market = shadowOf(app.app).nextStartedActivity
        assertEquals("com.android.vending", market.`package`)
        assertEquals("market://details?id=" + app.app.packageName, market.dataString)
    }
}
