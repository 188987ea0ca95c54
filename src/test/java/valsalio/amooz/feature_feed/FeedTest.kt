package valsalio.amooz.feature_feed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import valsalio.amooz.AppTestRunner
import valsalio.amooz.main.presentation.AppUnderTest

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1000dp")
class FeedTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }
    private var token = ""

    @After fun stop() = app.stop()



    /** Calls the stand-in server as the signed-in student. */
    private fun call(method: String, path: String, body: String? = null): String {
        val c = URL(app.server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", token)
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.bufferedReader().readText()
    }

    /** The feed as the server gives it to this student: each item carries "my_reaction" once the student reacted. */
    private fun reactions() = call("GET", "api/v1/studentFeed?page=1&page_size=50&type=all")

    @Test fun feedLoadsByTabAndSendsReactions() {
        token = app.signIn("09120000203").token
        call("PUT", "api/v1/student/relationships", """{"uid": 101, "type": "followed"}""")
        app.launch()
        app.settleUntil("Send congratulations") // Sara's newest achievement shows as Home's entry sheet
        app.tap("Back")
        app.tap("Feed", 4_000)
        app.tap("Conversations")
        app.settleUntil("No conversations yet")
        assertTrue(app.texts().toString(), "No conversations yet" in app.texts())
        app.tap("All", 4_000)
        app.settleUntil("Five ways to say hello. Read more")
        assertTrue(app.texts().toString(), listOf("Sara", "Keep a streak", "Five ways to say hello. Read more").all { it in app.texts() })

        // a tap congratulates (the last reaction of the list)
        compose.onAllNodesWithTag("CONGRATULATION_CARD_REACTION_BUTTON", useUnmergedTree = true).onFirst().performClick(); app.settle()
        assertTrue(reactions(), """"my_reaction":"confetti"""" in reactions())
        // a long press offers the four reactions (well done, high five, heart, congratulation); the third is the heart
        compose.onAllNodesWithTag("CONGRATULATION_CARD_REACTION_BUTTON", useUnmergedTree = true).onFirst().performTouchInput { longClick() }; app.settle(1_000)
        compose.onNode(hasScrollToIndexAction() and hasAnyAncestor(isPopup())).performTouchInput {
            down(Offset(width * 2.5f / 4, centerY)); up()
        }
        app.settle()
        assertTrue(reactions(), """"my_reaction":"heart"""" in reactions() && """"my_reaction":"confetti"""" !in reactions())
        assertTrue(app.texts().toString(), "You loved it" in app.texts())

        // the reaction icons open the list of who reacted (an injected tap lands on the card under Robolectric)
        compose.onAllNodesWithTag("CONGRATULATION_CARD_OVERLAPPING_ROW", useUnmergedTree = true).onFirst()
            .performSemanticsAction(SemanticsActions.OnClick)
        app.settleUntil("Reactions")
        app.settle(3_000)
        assertTrue(app.texts().toString(), "Reactions" in app.texts() && app.texts().any { it.startsWith("user1") })
    }
}
