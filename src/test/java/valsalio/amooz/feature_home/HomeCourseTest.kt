package valsalio.amooz.feature_home

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
import org.junit.After
import org.junit.Assert.assertEquals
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
class HomeCourseTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    @After fun stop() = app.stop()

    @Test fun currentCourseShowsItsLessonsAndSessions() {
        app.signIn("09120000311")
        app.launch()
        app.settleUntil("Hello!")
        app.settle(1_000)
        val first = app.texts()
        assertTrue(first.toString(), listOf("Everyday English", "Hello!", "0/5", "First words", "At the café", "Saying hello").all { it in first })

        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Morning words"))
        app.settle(1_000)
        val later = app.texts()
        assertTrue(later.toString(), listOf("Good morning", "Morning coffee", "Morning words").all { it in later })
    }

    @Test fun choosingAnotherCourseShowsItsSessionsAndTheServerKeepsIt() {
        val dariush = "09120000110" // seeded as safe for direct purchase, so Explore opens for him
        app.signIn(dariush)
        app.launch()
        app.settleUntil("Hello!")
        app.tap("Everyday English", 4_000) // the course title in Home's header opens Explore
        app.tap("Travel English")
        app.tap("Start learning") // a paid course opens its purchase, not the course
        app.settleUntil("Buy")
        assertTrue(app.texts().toString(), "Buy" in app.texts())
        app.tap("Later")
        app.back()
        app.tap("Work English")
        app.tap("Start learning", 5_000)
        app.settleUntil("First meeting")
        assertTrue(app.texts().toString(), listOf("Work English", "At the office").all { it in app.texts() } && "Hello!" !in app.texts())

        // the choice goes to the server with the next sync, when the app starts again
        app.scenario!!.close()
        app.launch()
        app.settleUntil { app.server.currentCourse(dariush) == 8 }
        assertEquals(8, app.server.currentCourse(dariush))
    }
}
