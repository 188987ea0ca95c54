package valsalio.amooz.feature_explore

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollToIndex
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import valsalio.amooz.AppTestRunner
import valsalio.amooz.main.presentation.AppUnderTest
import valsalio.amooz.main.presentation.NAVID

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PeopleAndAiAssistantsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    @After fun stop() = app.stop()




    /** The first clickable node drawn below the text [title]. */
    private fun tapBelow(title: String) {
        val top = compose.onNodeWithText(title).fetchSemanticsNode().boundsInRoot.bottom
        val nodes = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        val below = nodes.filter { it.boundsInRoot.top >= top && it.boundsInRoot.width > 150 }.minBy { it.boundsInRoot.top }
        compose.onAllNodes(hasClickAction())[nodes.indexOf(below)].performClick()
        app.settle()
        println("[below $title] " + app.texts())
    }

    @Test fun peopleOpensAProfileAndAnAssistantLeadsToItsSubscription() {
        app.signIn(NAVID)
        app.launch()
        app.settle(6_000)
        app.tap("Explore", 4_000)
        app.settleUntil("Parvin Rad")
        // the last lists sit under the bottom bar until the list scrolls
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Ask the AI")); app.settle(1_000)
        app.tap("Parvin Rad", 4_000)
        assertTrue(app.texts().toString(), listOf("Teaches everyday English.", "Sources", "Everyday English").all { it in app.texts() })
        app.back()
        // the AI list is the fifth of the seeded lists: brought to the top of the screen
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(4); app.settle(1_000)
        tapBelow("Ask the AI")
        assertTrue(app.texts().toString(), "AI assistant" in app.texts() && "Teacher" in app.texts())
        // opening the assistant needs the AI subscription, which the stand-in never grants: the purchase screen shows it
        app.tap("Teacher", 1_000)
        app.settleUntil("No, thanks")
        assertTrue(app.texts().toString(), "One month" in app.texts() && "No, thanks" in app.texts())
    }
}
