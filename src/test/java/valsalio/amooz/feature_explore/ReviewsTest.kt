package valsalio.amooz.feature_explore

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import java.net.URL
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
class ReviewsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    @After fun stop() = app.stop()



    private fun courseReviews() = URL(app.server.baseUrl() + "api/v1/reviews?type=course&type_id=6").readText()

    /** Taps the [n]th of the five stars drawn in the row above the sheet's "Rate" label (or the rating's [label] once one is chosen). */
    private fun star(n: Int, label: String = "Rate") {
        val labelBounds = compose.onNodeWithText(label).fetchSemanticsNode().boundsInRoot
        val nodes = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        val stars = nodes.filter { it.boundsInRoot.bottom <= labelBounds.top && it.boundsInRoot.bottom >= labelBounds.top - 40 }.sortedBy { it.boundsInRoot.left }
        compose.onAllNodes(hasClickAction())[nodes.indexOf(stars[n - 1])].performClick(); app.settle(1_000)
    }

    /** Opens the options menu of the review card showing [comment]: the box at the start of the row above it. */
    private fun menuOf(comment: String) {
        val commentBounds = compose.onNodeWithText(comment).fetchSemanticsNode().boundsInRoot
        val nodes = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        val row = nodes.filter { it.boundsInRoot.bottom <= commentBounds.top }.maxOf { it.boundsInRoot.bottom }
        val menu = nodes.filter { it.boundsInRoot.bottom <= commentBounds.top && it.boundsInRoot.top >= row - 48 }.minBy { it.boundsInRoot.left }
        compose.onAllNodes(hasClickAction())[nodes.indexOf(menu)].performClick(); app.settle(1_000)
        println("[menu] " + app.texts())
    }

    @Test fun studentRatesCommentsRepliesToAndReportsAReview() {
        app.signIn(NAVID)
        app.launch()
        app.settle(6_000)
        app.tap("Explore", 4_000)
        app.tap("Everyday English")
        app.tap("Write a review", 2_000)
        app.tap("Send", 1_000)
        assertTrue(app.texts().toString(), "Please choose a rating." in app.texts() && "Please write a comment." in app.texts())
        assertTrue(courseReviews(), """"rating_count":0""" in courseReviews())
        star(4)
        compose.onNode(hasSetTextAction()).performTextInput("Clear and friendly lessons"); app.settle(1_000)
        app.tap("Send", 4_000)
        assertTrue(courseReviews(), """"rate":4,"comment":"Clear and friendly lessons"""" in courseReviews())

        app.tap("1 Reviews", 4_000)
        assertTrue(app.texts().toString(), "Clear and friendly lessons" in app.texts())
        menuOf("Clear and friendly lessons")
        app.tap("Reply", 2_000)
        compose.onNode(hasSetTextAction()).performTextInput("Thanks, glad it helps"); app.settle(1_000)
        app.tap("Send", 4_000)
        assertTrue(courseReviews(), """"replies":[{"id"""" in courseReviews() && "Thanks, glad it helps" in courseReviews())
        assertTrue(app.texts().toString(), "Reply: Thanks, glad it helps" in app.texts())
        // the own rating, edited after the reply, stays a rating: no reply is sent with it
        app.tap("Write a review", 2_000)
        star(5, "Very good")
        app.tap("Send", 4_000)
        assertTrue(courseReviews(), """"rate":5,"comment":"Clear and friendly lessons"""" in courseReviews())

        menuOf("Clear and friendly lessons")
        app.tap("Report", 2_000)
        app.tap("Offensive comment", 1_000)
        compose.onNode(hasSetTextAction()).performTextInput("Not about the course"); app.settle(1_000)
        app.tap("Send", 4_000)
        val reports = app.server.reportsFrom(NAVID).toString()
        assertTrue(reports, """"title":"Offensive comment"""" in reports)
    }
}
