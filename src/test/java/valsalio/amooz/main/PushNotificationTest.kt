package valsalio.amooz.main

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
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
class PushNotificationTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    @After
    fun stop() = app.stop()

    @Test
    fun pushMessageBecomesANotification() {
        shadowOf(app.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)   // the student allowed notifications
        app.signIn("09120000424")
        app.launch()
        app.settleUntil("Home")
        val custom = JSONArray().put(JSONObject().put("key", "we_custom_render").put("value", "true"))
            .put(JSONObject().put("key", "custom_layout").put("value", "custom_icon"))
        val messageData = JSONObject().put("identifier", "streak-1").put("title", "Keep your streak")
            .put("message", "Five minutes today keep it alive.").put("style", "BIG_PICTURE")
            .put("expandableDetails", JSONObject().put("image", app.server.baseUrl() + "media/push.png")).put("custom", custom)
        val push = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("source", "webengage").addData("message_data", messageData.toString()).build()
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(push)
        // the notification is posted once its picture has come from the server, which takes real time
        val manager = shadowOf(app.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        app.settleUntil(20_000) { manager.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == "Keep your streak" } }
        val notifications = manager.allNotifications
        val titles = notifications.map { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() }
        assertTrue(titles.toString(), "Keep your streak" in titles)
        val shown = notifications.first { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == "Keep your streak" }
        assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString(), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString() == "Five minutes today keep it alive.")
    }
}
