package valsalio.amooz.feature_home

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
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
}
