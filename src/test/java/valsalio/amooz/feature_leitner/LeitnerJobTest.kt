package valsalio.amooz.feature_leitner

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import valsalio.amooz.AppTestRunner
import valsalio.amooz.main.presentation.AppUnderTest

// The Leitner job from MainActivity: the tab's boxes count the words (lexemes loaded from the assets' CSV parts), a
// search finds a word, its card (the lexeme modal, meaning from the server) puts it in the Leitner box, the weak box
// opens the list filtered to it, and a review without the gold subscription is stopped at the purchase check.
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LeitnerJobTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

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
}
