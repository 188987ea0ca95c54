package valsalio.amooz.main

import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.media3.session.MediaSessionService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import valsalio.amooz.AppTestRunner
import valsalio.amooz.core.service.service.LessonService
import valsalio.amooz.main.presentation.AppUnderTest

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LessonServiceTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    @After
    fun stop() = app.stop()

    @Test
    fun mediacastBindsTheLessonServiceAndLoadsItsSound() {
        app.signIn("09120000425")
        app.launch()
        app.settleUntil("At the café")
        // the system's part: the service MainActivity binds, created as Android would create it
        val service = app.bindLessonService()
        compose.onNodeWithTag("LESSON_ITEMS").performScrollToIndex(4)   // the lesson's later sessions
        app.settle()
        compose.onNodeWithTag("LESSON_ITEMS").performScrollToNode(hasText("Morning coffee"))
        compose.onNodeWithText("Morning coffee").performClick()
        // the lesson's sound comes from the server; the player shows its length once it has it
        app.settleUntil("00:02")
        app.scenario!!.onActivity {
            assertTrue(it.isPlayerServiceConnected)
            assertTrue(it.lessonService === service)
        }
        assertTrue(LessonService::class.java.name in generateSequence { shadowOf(app.app).nextStartedService }.map { it.component?.className })
        assertTrue(shadowOf(service).lastForegroundNotification != null)
        // a media controller binds through the session interface and gets the session's binder, not the app's own
        val session = Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(ComponentName(app.app, LessonService::class.java))
        assertTrue(service.onBind(session) !is LessonService.LocalBinder)
        val texts = app.texts()
        assertTrue(texts.toString(), "Morning coffee" in texts && "00:02" in texts)
    }
}
