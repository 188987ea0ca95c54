package valsalio.amooz.feature_competition

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import valsalio.amooz.AppTestRunner
import valsalio.amooz.main.presentation.AppUnderTest

// Job: the challenges list, the monthly challenge's progress, daily quest progress, a friend quest with its messages.
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChallengesTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    @After fun stop() = app.stop()

    /** Clicks through the node's own click action (the list's lower buttons lie outside the test window's touch area). */
    private fun tap(text: String) = compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)

    @Test fun challengesShowQuestsAndProgressAndAFriendQuestMessageIsSent() {
        val phone = "09120000331"
        app.signIn(phone)
        app.launch()
        app.settle(6_000)
        compose.onNodeWithText("Competition").performClick(); app.settle(4_000)
        compose.onNodeWithText("Challenges").performClick()
        app.settleUntil { app.texts().containsAll(listOf("See friend quest", "Sara")) }
        // A friend quest not seen before opens its screen over the list: the student and the friend of the week.
        val quest = app.texts()
        if ("Friend quest started" in quest) {
            assertTrue(quest.toString(), "You" in quest && "Sara" in quest)
            app.settle()   // read, as a student would: the screen stores the quest as seen after it shows it
            tap("See friend quest")
            app.settleUntil { "Friend quest started" !in app.texts() && "120 XP" in app.texts() }
        }

        val list = app.texts()
        assertTrue(list.toString(), listOf("Daily challenges", "Earn 20 XP", "0 / 20", "Finish 2 sessions", "0 / 2",
            "Friend quest", "Earn 300 XP with a friend", "Sara", "120 XP").all { it in list })

        tap("Nudge"); app.settle(3_000)
        assertTrue(app.texts().toString(), "Nudge Sara" in app.texts() && "Come back and study!" in app.texts())
        tap("Send"); app.settle(4_000)
        assertEquals(listOf("nudge"), app.server.questMessagesSent(phone))
        assertTrue(app.texts().toString(), "Nudged" in app.texts())

        compose.onAllNodes(hasScrollToIndexAction() and hasAnyDescendant(hasText("Daily challenges"))).onLast().performScrollToIndex(4)
        app.settle(2_000)
        val monthly = app.texts()
        assertTrue(monthly.toString(), listOf("Monthly challenge", "Spring challenge", "0 / 500").all { it in monthly })
        tap("See challenge"); app.settle(6_000)
        val challenge = app.texts()
        assertTrue(challenge.toString(), listOf("Spring challenge", "Overall progress", "0 / 500", "Monthly points").all { it in challenge })
    }
}
