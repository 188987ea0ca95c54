package valsalio.amooz.feature_aichat

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import valsalio.amooz.AppTestRunner
import valsalio.amooz.main.presentation.AppUnderTest

// The AI chat job from MainActivity: the lesson's AI chat session ("Order a coffee", the barista) opens only for a
// student who owns the AI product. The stand-in server grants no purchase, so for a signed-in student the session is
// blocked at the purchase check and the assistant's opening line never shows.
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiChatJobTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    @After fun stop() = app.stop()

    @Test fun aiChatSessionStaysClosedWithoutTheAiProduct() {
        app.signIn("09120000052")
        app.launch()
        app.settleUntil("First words") // Home, once its sessions have come
        app.settle(4_000)
        compose.onNodeWithTag("LESSON_ITEMS").performScrollToNode(hasText("Order a coffee")); app.settle(1_000)
        compose.onAllNodesWithText("Order a coffee").onFirst().performClick(); app.settle(8_000)
        assertTrue(app.texts().toString(), "Good morning! What can I get you?" !in app.texts() && "Talk with the barista." in app.texts())
    }
}
