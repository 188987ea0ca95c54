package valsalio.amooz.feature_leitner

import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import com.google.gson.JsonParser
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import valsalio.amooz.AppTestRunner
import valsalio.amooz.main.presentation.AppUnderTest
import valsalio.amooz.main.presentation.GOLD
import valsalio.amooz.main.presentation.GOLD_MONTH

// The Leitner job from MainActivity: the tab's boxes count the words (lexemes loaded from the assets' CSV parts), a
// search finds a word, its card (the lexeme modal, meaning from the server) puts it in the Leitner box, the weak box
// opens the list filtered to it, and a review without the gold subscription is stopped at the purchase check. With gold,
// a review of two words schedules each by its answer and syncs the words' next review days.
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LeitnerJobTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    /** Robolectric's MediaPlayer plays every word's pronunciation for 600 ms, as a device would. */
    @Before fun audioPlays() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600, 0) }

    @After fun stop() = app.stop()

    private fun tap(text: String, millis: Long = 3_000) {
        compose.onAllNodesWithText(text).onFirst().performClick(); app.settle(millis)
    }

    private fun back() {
        var activity: ComponentActivity? = null
        app.scenario!!.onActivity { activity = it }
        compose.runOnUiThread { activity!!.onBackPressedDispatcher.onBackPressed() }
        app.settle(2_000)
    }

    /** The word count shown above each box's name. */
    private fun boxes(): Map<String, String> = app.texts().let { t ->
        listOf("Weak", "Getting there", "Strong", "Learned").associateWith { t[t.indexOf(it) - 2] }
    }

    @Test fun boxesCountSearchAddsWordListFiltersReviewNeedsSubscription() {
        app.signIn("09120000051")
        app.launch()
        app.settleUntil("First words") // Home, once its sessions have come
        compose.onNodeWithText("Leitner").performClick(); app.settle(4_000)
        assertEquals(mapOf("Weak" to "0", "Getting there" to "0", "Strong" to "0", "Learned" to "0"), boxes())

        tap("Search")
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("hello", "world", "coffee")))
        compose.onNode(hasSetTextAction()).performTextInput("hel"); app.settle()
        assertTrue(app.texts().toString(), "hello" in app.texts() && "world" !in app.texts())
        tap("hello", 4_000)
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("سلام", "سلام سارا!", "Review with Leitner box")))
        tap("Review with Leitner box")
        back()
        assertEquals(mapOf("Weak" to "1", "Getting there" to "0", "Strong" to "0", "Learned" to "0"), boxes())
        assertTrue(app.texts().toString(), "Start review" in app.texts())

        tap("Weak")
        assertTrue(app.texts().toString(), "hello" in app.texts() && "world" !in app.texts())
        back()
        tap("Start review")
        assertTrue(app.texts().toString(), "Purchase not verified" in app.texts())
    }

    // a screen taller than the meaning sheet's peek height (470 dp), so that the expanded sheet can come down to it
    @Config(qualifiers = "w400dp-h1000dp")
    @Test fun reviewAnswersScheduleWordsAndSyncTheirNextReviewDays() {
        val phone = "09126000301"
        app.signIn(phone)
        app.payFor(GOLD, GOLD_MONTH)
        app.launch()
        app.settleUntil("First words")
        compose.onNodeWithText("Leitner").performClick(); app.settle(4_000)
        tap("Search")
        for (word in listOf("hello", "world")) {
            tap(word, 4_000)
            tap("Review with Leitner box")
        }
        back()
        assertEquals("2", boxes()["Weak"])
        tap("Start review")
        // the header's panel opens on a tap with today's count; a tap above it closes it
        tap("Leitner box")
        assertTrue(app.texts().toString(), app.texts().any { " / " in it })
        compose.onNode(isRoot() and hasAnyDescendant(hasText(" / ", substring = true))).performTouchInput { click(Offset(centerX, 1f)) }
        app.settle()

        // The first word's meaning sheet: back, pressed as the system does to the window in front (the sheet's dialog),
        // runs the sheet's own back handling, which brings it down to its peek height (the modal keeps its sheet open).
        app.tap("Meaning", 4_000)
        val top = compose.onNodeWithTag("lexeme_modal").getBoundsInRoot().top
        compose.runOnUiThread { (ShadowDialog.getLatestDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed() }
        app.settle()
        assertTrue("the sheet peeks", compose.onNodeWithTag("lexeme_modal").getBoundsInRoot().top > top)
        // a tap on the dim above the sheet closes the modal
        compose.onNode(isRoot() and hasAnyDescendant(hasTestTag("lexeme_modal"))).performTouchInput { click(Offset(centerX, 1f)) }
        app.settle()
        app.tap("I don't remember")
        app.tap("I know it well")
        app.settleUntil("Points today")
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Review finished", "Review score", "Points today")))

        // What the app synced for the two words: the day each is next due (last study day plus delay). The one not
        // remembered (meaning seen) comes back tomorrow; the one remembered outright waits 2.6 days, rounded to 3.
        fun nextReviewDays() = app.server.synced(phone, "lexemes").map { JsonParser.parseString(it).asJsonObject }
            .filter { it.get("last_study_date")?.isJsonNull == false }
            .map { LocalDate.parse(it["last_study_date"].asString).plusDays(it["delay"].asLong) }
        app.settleUntil { nextReviewDays().size == 2 }
        assertEquals(setOf(LocalDate.now().plusDays(1), LocalDate.now().plusDays(3)), nextReviewDays().toSet())
    }
}
