package valsalio.amooz.main

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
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

private const val RECEIVE = "com.google.android.c2dm.intent.RECEIVE"
private const val MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushNotificationTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    @After
    fun stop() = app.stop()

    /** Google Play services hands a push to the receiver the manifest declares; it starts the app's push service. */
    @Test
    fun pushMessageBecomesANotification() {
        // the student allowed notifications; Play services holds the permission the receiver asks of a sender
        shadowOf(app.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, "com.google.android.c2dm.permission.SEND")
        app.signIn("09120000424")
        app.launch()
        app.settleUntil("Home")
        // Robolectric registers no manifest receivers here: register the declared one as Android does for its entry
        val declared = app.app.packageManager.queryBroadcastReceivers(Intent(RECEIVE).setPackage(app.app.packageName), 0).single().activityInfo
        val receiver = Class.forName(declared.name).getDeclaredConstructor().newInstance() as BroadcastReceiver
        app.app.registerReceiver(receiver, IntentFilter(RECEIVE), declared.permission, null, Context.RECEIVER_EXPORTED)
        val custom = JSONArray().put(JSONObject().put("key", "we_custom_render").put("value", "true"))
            .put(JSONObject().put("key", "custom_layout").put("value", "custom_icon"))
        val messageData = JSONObject().put("identifier", "streak-1").put("title", "Keep your streak")
            .put("message", "Five minutes today keep it alive.").put("style", "BIG_PICTURE")
            .put("expandableDetails", JSONObject().put("image", app.server.baseUrl() + "media/push.png")).put("custom", custom)
        app.app.sendBroadcast(Intent(RECEIVE).setPackage(app.app.packageName).addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
            .putExtra("google.message_id", "0:424").putExtra("from", "424").putExtra("source", "webengage").putExtra("message_data", messageData.toString()))
        // other services start meanwhile (Firebase asks Play services for a token): wait for the push's
        var started: Intent? = null
        app.settleUntil { started = generateSequence { shadowOf(app.app).nextStartedService }.firstOrNull { it.action == MESSAGING_EVENT }; started != null }
        assertEquals(MyFirebaseMessagingService::class.java.name, started?.component?.className)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java, started).create().startCommand(0, 1)
        // the notification is posted once its picture has come from the server, which takes real time
        val manager = shadowOf(app.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        app.settleUntil(20_000) { manager.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == "Keep your streak" } }
        service.destroy()
        val notifications = manager.allNotifications
        val titles = notifications.map { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() }
        assertTrue(titles.toString(), "Keep your streak" in titles)
        val shown = notifications.first { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == "Keep your streak" }
        assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString(), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString() == "Five minutes today keep it alive.")
    }
}
