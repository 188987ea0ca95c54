package valsalio.amooz.main

import android.Manifest
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import valsalio.amooz.AppTestRunner
import valsalio.amooz.core.service.MyFirebaseMessagingService
import valsalio.amooz.main.presentation.AppUnderTest

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppEntrySheetTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    @After
    fun stop() = app.stop()

    /** The server's campaign asks the student for a review (a custom-rendered push); the app shows its review sheet. */
    @Test
    fun reviewRequestFromTheServerShowsTheReviewSheet() {
        shadowOf(app.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.signIn("09120000423")
        app.launch()
        app.settleUntil("Home")
        assertFalse(app.texts().toString(), "Write a review" in app.texts())
        val custom = JSONArray().put(JSONObject().put("key", "we_custom_render").put("value", "true"))
            .put(JSONObject().put("key", "user_in_app_review_request").put("value", "true"))
        val push = RemoteMessage.Builder("sender@fcm.googleapis.com").addData("source", "webengage")
            .addData("message_data", JSONObject().put("identifier", "review-1").put("custom", custom).toString()).build()
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(push)
        app.settleUntil("Your review helps other learners.")
        val texts = app.texts()
        assertTrue(texts.toString(), "Write a review" in texts && "Your review helps other learners." in texts)
        compose.onNodeWithText("Later").performClick()
        app.settle()
        assertFalse(app.texts().toString(), "Write a review" in app.texts())
    }

    /** Reza follows Sara (seed), so his feed holds her achievements (the streak one, more as she earns): Home offers to congratulate her. */
    @Test
    fun friendsAchievementInTheFeedShowsTheCongratulationsSheet() {
        app.signIn("09120000102")
        app.launch()
        app.settleUntil("Send congratulations")
        val texts = app.texts()
        assertTrue(texts.toString(), "Send congratulations" in texts && texts.any { it.startsWith("Sara ") })
    }
}
