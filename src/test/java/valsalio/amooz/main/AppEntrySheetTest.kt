package valsalio.amooz.main

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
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
import org.robolectric.shadows.ShadowNetworkCapabilities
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

    /** Signs in a seeded student whose server state holds a trigger, and waits on Home for the sheet's [text]. */
    private fun homeOf(phone: String, text: String): List<String> {
        app.signIn(phone)
        app.launch()
        app.settleUntil(text)
        return app.texts()
    }

    /** The server holds Sara's gift (100 gems) to Leila: her feed names it and Home shows the gift sheet. */
    @Test
    fun giftFromAFriendShowsTheGiftSheet() {
        val texts = homeOf("09120000105", "Say thanks")
        assertTrue(texts.toString(), "Sara sent you a gift" in texts && "A pile of gems." in texts)
    }

    /** Omid's feed holds his come-back (last seen months ago): Home welcomes him back. */
    @Test
    fun comeBackInTheFeedShowsTheWelcomeBackSheet() {
        val texts = homeOf("09120000106", "Good to see you again. Pick up where you left off.")
        assertTrue(texts.toString(), "Read the first lesson" in texts)
    }

    /** Sara and Reza reacted to Elham's league result: Home shows who congratulated her. */
    @Test
    fun reactionsToMyLeagueResultShowTheReactionSheet() {
        app.signIn("09120000107")
        app.launch()
        app.settleUntil { app.texts().any { "Congratulated you on rank" in it } }
        assertTrue(app.texts().toString(), app.texts().any { it.startsWith("Sara and 1 others Congratulated you on rank") })
    }

    /** Sara, Kian's friend-quest partner, nudged him: Home shows her message and the way to the challenge. */
    @Test
    fun nudgeFromTheQuestFriendShowsTheFriendlyChallengeSheet() {
        val texts = homeOf("09120000108", "Answer the friend challenge")
        assertTrue(texts.toString(), "Come back and study!" in texts)
    }

    /** Parisa is in the beta programme: the server offers version 1.1, newer than the app's, and Home shows what's new. */
    @Test
    fun newerVersionOnTheServerShowsTheVersionSheet() {
        val texts = homeOf("09120000109", "What's new")
        assertTrue(texts.toString(), "Update" in texts && "Lessons load faster." in texts)
    }

    /** The server's remote config turns the VPN warning on; the device's network comes to carry a VPN: the alarm shows. */
    @Test
    fun vpnOnTheNetworkShowsTheVpnAlarm() {
        homeOf("09120000424", "Home")
        val cm = app.app.getSystemService(ConnectivityManager::class.java)!!
        val vpn = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_VPN) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, vpn)
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, vpn) }
        app.settleUntil("Turn off your VPN for a better connection.")
        assertTrue(app.texts().toString(), "Don't show again" in app.texts())
    }
}
