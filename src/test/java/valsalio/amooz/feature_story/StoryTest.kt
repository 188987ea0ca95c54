package valsalio.amooz.feature_story

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import valsalio.amooz.AppTestRunner
import valsalio.amooz.main.presentation.AppUnderTest

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoryTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    /** Robolectric's MediaPlayer plays every audio the story gives it for 600 ms, as a device would. */
    @Before
    fun audioPlays() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600, 0) }

    @After
    fun stop() = app.stop()

    private fun node(text: String) = compose.onAllNodesWithText(text).onLast()

    private fun tap(text: String) {
        node(text).performClick()
        app.settle(1_000)
    }

    /** Waits (up to 10 s) until Continue is enabled, then taps it. */
    private fun next() {
        for (i in 0 until 20) {
            if (SemanticsProperties.Disabled !in node("Continue").fetchSemanticsNode().config) break
            app.settle(500)
        }
        node("Continue").assertIsEnabled()
        Thread.sleep(1_100) // RoundedButton drops a click within 1 s (wall clock) of the last one
        tap("Continue")
    }

    private fun assertShown(text: String, shown: Boolean = true) =
        if (shown) assertTrue(app.texts().toString(), text in app.texts())
        else assertFalse(app.texts().toString(), text in app.texts())

    @Test
    fun storyShowsLinesInTurnAndChecksChoiceAndArrangeAnswers() {
        app.signIn("09120000301")
        app.launch()
        app.settle(20_000)
        compose.onAllNodesWithText("At the café").onFirst().performClick()
        app.settle(4_000)
        assertShown("Good morning! A coffee, please.", false)
        next()
        assertShown("Good morning! A coffee, please.")
        assertShown("Hello Ali! Here you are.", false)
        next()
        assertShown("Hello Ali! Here you are.")
        next()
        // choice: the wrong pick is refused and disabled, the right one lets the story go on
        tap("A ticket")
        node("A ticket").assertIsNotEnabled()
        node("Continue").assertIsNotEnabled()
        tap("A coffee")
        node("Continue").assertIsEnabled()
        next()
        // the phrase Sara says, picked right at once
        assertShown("That is two dollars. Have a nice day!")
        app.settle(2_000)
        tap("Have a nice day")
        next()
        // arrange: a part out of order is refused, the parts in order are placed one by one
        assertShown("Thank you very much.")
        app.settle(2_000)
        tap("you")
        node("you").assertIsEnabled()
        node("Continue").assertIsNotEnabled()
        tap("Thank")
        node("Thank").assertIsNotEnabled()
        tap("you")
        tap("very much")
        next()
        app.settle(4_000)
        // one of the three questions was answered without a mistake
        assertShown("Story finished")
        assertShown("33")
    }
}
