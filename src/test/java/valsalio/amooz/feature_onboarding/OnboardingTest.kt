package valsalio.amooz.feature_onboarding

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import valsalio.amooz.AppTestRunner
import valsalio.amooz.feature_registration.registerThroughLogin
import valsalio.amooz.main.presentation.AppUnderTest

// Job: a new student answers onboarding (name, goal, level) and is taken to the first session of the
// course the level suggests.
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    @After
    fun stop() = app.stop()

    private fun answer(choice: String, button: String = "Continue") {
        compose.onNodeWithText(choice).performClick()
        app.settle(1_000)
        compose.onNodeWithText(button).performClick()
        app.settle(8_000)
    }

    @Test
    fun answersLeadToTheSuggestedCourse() {
        app.registerThroughLogin(compose, "09124000321")
        app.settle(6_000)
        compose.onNode(hasSetTextAction()).performTextInput("Ali Karimi")
        app.settle(1_000)
        compose.onNodeWithText("Continue").performClick()
        app.settle(8_000)
        answer("Travel")
        assertTrue(app.texts().toString(), "How much English do you know?" in app.texts())
        answer("Beginner", "Start")
        app.settleUntil("First words")
        // Beginner suggests Everyday English (course 6): its first session opens.
        assertTrue(app.texts().toString(), "First words" in app.texts())
    }

    @Test
    fun backReturnsToTheNamePage() {
        app.registerThroughLogin(compose, "09124000322")
        app.settle(6_000)
        compose.onNode(hasSetTextAction()).performTextInput("Ali Karimi")
        app.settle(1_000)
        compose.onNodeWithText("Continue").performClick()
        app.settle(8_000)
        assertTrue(app.texts().toString(), "Why do you learn English?" in app.texts())
        // Back on the goal question goes to the previous step, not out of onboarding.
        app.back()
        assertTrue(app.texts().toString(), "What is your name?" in app.texts())
    }
}
