package valsalio.amooz.main

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import valsalio.amooz.AppTestRunner
import valsalio.amooz.main.presentation.AppUnderTest
import valsalio.amooz.main.presentation.MainActivity

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeepLinkTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    @After
    fun stop() = app.stop()

    /** The app is open (MainActivity is singleTask), so an opened link reaches it as a new intent. */
    @Test
    fun referralLinkOpensTheInviteScreen() {
        app.signIn("09120000421")
        app.launch()
        app.settleUntil("Home")
        assertTrue(app.texts().toString(), "Home" in app.texts())
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/deeplink/profile/referral"))
        app.scenario!!.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, link) }
        app.settle(4_000)
        val texts = app.texts()
        assertTrue(texts.toString(), "Get gems by inviting friends" in texts && "Send invitation" in texts)
        assertTrue(texts.toString(), texts.any { it.startsWith(app.server.baseUrl() + "invite/") })
    }

    /** A link that starts the app (a cold start) is kept until the student reaches Home, then opens its screen. */
    @Test
    fun linkThatStartsTheAppOpensItsScreen() {
        app.signIn("09120000426")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/deeplink/Feed"), app.app, MainActivity::class.java)
        app.scenario = ActivityScenario.launch(link)
        app.settleUntil("Conversations")
        assertTrue(app.texts().toString(), listOf("Conversations", "All").all { it in app.texts() })
    }
}
