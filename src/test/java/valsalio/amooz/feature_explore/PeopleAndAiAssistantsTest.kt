package valsalio.amooz.feature_explore

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollToIndex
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
import valsalio.amooz.main.presentation.NAVID

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PeopleAndAiAssistantsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    @After fun stop() = app.stop()




    /** The chat's send button: the clickable node on the text field's row that is not the field. */
    private fun sendButton(): SemanticsNodeInteraction {
        val field = compose.onNode(hasSetTextAction()).fetchSemanticsNode().boundsInRoot
        return compose.onNode(hasClickAction() and !hasSetTextAction() and SemanticsMatcher("on the field's row") { it.boundsInRoot.center.y in field.top..field.bottom })
    }

    /** How many placed nodes show [text]: a chat bubble composes its content twice, once only to measure it. */
    private fun shown(text: String) =
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().count { it.layoutInfo.isPlaced }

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

    @Test fun theAssistantAnswersEachQuestionOnceAndListsThemAmongPreviousQuestions() {
        app.signIn("09126000401") // Arash, seeded as safe for direct purchase, so Explore opens for him
        app.payFor(304, 3) // the "ai" subscription, which the assistant list's check asks for
        app.launch()
        app.settle(6_000)
        app.tap("Explore", 4_000)
        app.settleUntil("Parvin Rad")
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(4); app.settle(1_000)
        tapBelow("Ask the AI")
        app.tap("Teacher", 1_000)
        app.settleUntil("Try asking")
        // with the field empty the send button is disabled, and a tap on it adds nothing
        val empty = app.texts()
        sendButton().assertIsNotEnabled().performClick(); app.settle(1_000)
        assertEquals(empty, app.texts())
        val asked = listOf("What does coffee mean?" to "\"coffee\" means a hot brown drink", "Is a ticket expensive?" to "\"ticket\" means a paper that lets you travel")
        for ((question, answer) in asked) {
            compose.onNode(hasSetTextAction()).performTextInput(question)
            sendButton().performClick()
            app.settleUntil { app.texts().any { answer in it } }
        }
        asked.forEach { (question, answer) ->
            assertEquals(app.texts().toString(), 1, shown(question))
            assertEquals(app.texts().toString(), 1, shown(answer))
        }
        compose.onNodeWithTag("SIMPLE_HEADER_ACTION_SECOND").performClick(); app.settle(1_000)
        assertTrue(app.texts().toString(), "Report" in app.texts())
        app.tap("Previous questions")
        app.settleUntil(asked[0].first)
        assertTrue(app.texts().toString(), "Previous questions" in app.texts() && app.texts().none { asked[0].second in it })
    }
}
