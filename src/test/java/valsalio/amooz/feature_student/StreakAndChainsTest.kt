package valsalio.amooz.feature_student

import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import valsalio.amooz.AppTestRunner
import valsalio.amooz.main.presentation.AppUnderTest

// Job: the streak calendar, the streak feedback after a session with its guide, the notification consent, the daily
// quest progress, and the student chat (its way in: chat is for gold subscribers, whom nothing here makes, and the chat
// itself is a web page of an outside chat service).
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1000dp")
class StreakAndChainsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    /** Robolectric's MediaPlayer plays every audio for 600 ms, as a device would. */
    @Before fun audioPlays() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600, 0) }

    @After fun stop() = app.stop()

    private fun tap(text: String) {
        Thread.sleep(1_100) // RoundedButton drops a click within 1 s (wall clock) of the last one
        app.settleUntil(text)
        compose.onAllNodesWithText(text).onLast().performClick()
        app.settle(1_500)
    }

    // The students of the two tests below reached today's goal (20 XP) on another device before the start.
    @Test fun streakCalendarOpensFromHome() {
        app.signInHavingStudiedToday("09124000361", 20)
        app.launch()
        val streak = hasClickAction() and hasText("1") // Home's header: the streak, once the app has synced today's XP
        app.settleUntil { compose.onAllNodes(streak).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(streak).onFirst().performClick()
        app.settleUntil("Current streak")
        assertTrue(app.texts().toString(), listOf("1 days", "You studied today. Your streak is safe.", "Calendar").all { it in app.texts() })
    }

    @Test fun finishedSessionShowsStreakFeedbackItsGuideNotificationConsentThenDailyQuests() {
        app.signInHavingStudiedToday("09124000362", 20)
        app.launch()
        app.settleUntil { runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Morning words")) }.isSuccess }
        compose.onNodeWithText("Morning words").performSemanticsAction(SemanticsActions.OnClick)
        tap("morning"); tap("بررسی"); tap("ادامه")
        tap("Skip"); tap("Continue") // the spelling, skipped, then again after the review until the session ends
        app.settleUntil {
            "Session finished" in app.texts() || false.also { runCatching { tap("Skip") } }
        }
        tap("Continue")
        app.settleUntil("Your streak has started!")
        tap("What is a streak?")
        app.settleUntil("Streak broken") // the guide plays on by itself to its last step
        tap("Continue")
        app.settleUntil("Turn on notifications")
        tap("Allow")
        app.settleUntil("App settings")
        tap("Later") // the dialog's way to the system's notification settings
        val settings = shadowOf(app.app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.app.packageName, settings.dataString)
        tap("Later") // on to today's daily quests, where this session counts as one of the two to finish
        app.settleUntil("1 / 2")
        assertTrue(app.texts().toString(), listOf("Finish 2 sessions", "1 / 2", "Daily challenges completed!").all { it in app.texts() })
    }

    @Test fun chatWithAFriendSendsANonSubscriberToThePurchase() {
        app.signIn("09120000102") // Reza, who follows Sara as she follows him
        app.launch()
        app.settleUntil("Send congratulations") // Sara's newest achievement shows as Home's entry sheet
        app.tap("Back")
        app.tap("Profile", 6_000)
        app.tap("Following")
        app.tap("Sara", 6_000)
        tap("Message")
        // Not subscribed: the subscription's purchase opens instead, which Reza's account may not make directly
        app.settleUntil("Purchase not verified")
        assertTrue(app.texts().toString(), "Purchase not verified" in app.texts())
    }
}
