package valsalio.amooz.main.presentation

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import valsalio.amooz.core.service.service.LessonService
import stubs.server.StubServer
import valsalio.amooz.AppTestRunner
import valsalio.amooz.dataprovider.data_source.retrofit.RemoteRegisterDataSourceImpl
import valsalio.amooz.dataprovider.di.DataLayerUnderTest
import valsalio.amooz.dataprovider.di.NetworkModule
import valsalio.amooz.dataprovider_api.model.sync.SyncData
import valsalio.amooz.dataprovider_api.model.sync.SyncExperience
import valsalio.amooz.feature_shared_domain.VideoController

/** Sara, the seeded student whom the stand-in server holds safe for direct purchase (Explore and the shop check it). */
const val SARA = "09120000101"

/** The seed's gold subscription (Leitner reviews, the AI assistant, chats with friends) and its one-month variation. */
const val GOLD = 305
const val GOLD_MONTH = 4

/** Navid, another seeded student in good standing for direct purchase, whom the explore tests use. */
const val NAVID = "09120000104"

/** The player of each item that the app's video controller holds (VideoControllerImpl keeps them private). */
fun VideoController.players(): Map<*, *> = javaClass.getDeclaredField("players").also { it.isAccessible = true }.get(this) as Map<*, *>

/** A stand-in of interface [T] whose calls go to [onCall] with the method's name and arguments. */
inline fun <reified T> recorder(crossinline onCall: (String, Array<Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, args ->
        if (m.declaringClass == Any::class.java) System.identityHashCode(proxy) else onCall(m.name, args ?: arrayOf())
    } as T

/** Runs the main looper ten times, 50 ms apart, so view-model coroutines started on it finish. */
fun runLooper() {
    repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
}

/**
 * The app as its users run it, for tests: AppTestRunner's stand-in server (BASE_URL points at it), an
 * optional signed-in student (the OTP login the app's register data source makes, stored where the app reads it),
 * then MainActivity launched. Use with an AppTestRunner test and createEmptyComposeRule().
 */
class AppUnderTest(private val compose: ComposeTestRule) {
    val server: StubServer = AppTestRunner.server
    val app: Application = ApplicationProvider.getApplicationContext()
    var scenario: ActivityScenario<MainActivity>? = null

    /** Signs [phone] in through the server's OTP login and keeps the student as the app's registered user. */
    fun signIn(phone: String = "09120000001") = runBlocking {
        val layer = DataLayerUnderTest(app, server.baseUrl())
        val auth = RemoteRegisterDataSourceImpl(NetworkModule.provideRegisterApi(layer.retrofit))
        auth.signupOtp(mapOf("uid" to phone))
        val user = auth.verifyOtp(mapOf("uid" to phone, "otp" to server.otpFor(phone)))
        layer.register.setRegisteredUser(user, layer.config.BASE_URL)
        layer.db.close()
        user
    }

    /** Signs [phone] in having earned [xp] today on another device: the app's sync call posts that day to the server. */
    fun signInHavingStudiedToday(phone: String, xp: Int) = runBlocking {
        signIn(phone)
        val layer = DataLayerUnderTest(app, server.baseUrl())
        val today = SyncExperience(xp, layer.date.getTodayDate("test"), 0, false, xp)
        NetworkModule.provideSyncApi(layer.retrofit).syncData(SyncData(null, null, listOf(today), null, null, null, null, null, null, null, 0))
        layer.db.close()
    }

    /**
     * Gives the signed-in student [product] ([variation] of it) before the start, paid by this test: the app's purchase
     * calls send the order and the test's market token to the stand-in, whose market (set here, among the tests alone)
     * confirms that token, so the stand-in grants the product.
     */
    fun payFor(product: Int, variation: Int? = null) = runBlocking {
        val layer = DataLayerUnderTest(app, server.baseUrl())
        val shop = NetworkModule.provideShopApi(layer.retrofit)
        val sku = (shop.purchase(mapOf("product_id" to product, "variation_id" to variation)) as Map<*, *>)["market_purchase_sku"] as String
        server.market { paidSku, token -> paidSku == sku && token == "paid-$sku" }
        try {
            shop.finalPurchase(mapOf("app_package" to app.packageName, "products" to listOf(mapOf("sku" to sku, "token" to "paid-$sku"))))
        } finally {
            server.market { _, _ -> false }
            layer.db.close()
        }
    }

    fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also {
        scenario = it
        settle()
    }

    /**
     * Lets the main looper's and the screen's clocks and the app's background work run for [millis]. After each 500 ms
     * step the app's real-time work (server calls, disk) gets at least 200 ms and then as long as it runs (up to 5 s),
     * so the clocks do not outrun the screens that wait on it, however loaded the machine.
     */
    fun settle(millis: Long = 3_000) {
        repeat((millis / 500).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            compose.mainClock.advanceTimeBy(500)
            compose.waitForIdle()
            awaitBackground()
        }
    }

    /**
     * Waits at least 200 ms, then until none of the app's worker threads (coroutines, OkHttp, Room, the stand-in server)
     * has run for 50 ms; meanwhile the main looper runs what is due and the screen draws a frame
     * each 10 ms, as on a device.
     */
    private fun awaitBackground() {
        val end = System.currentTimeMillis() + 5_000
        val floor = System.currentTimeMillis() + 200
        var quiet = 0
        while ((quiet < 5 || System.currentTimeMillis() < floor) && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle() // the main thread and the screen's frames run beside the workers
            compose.mainClock.advanceTimeByFrame()
            val busy = Thread.getAllStackTraces().keys.any { t ->
                t.state == Thread.State.RUNNABLE && workers.any { t.name.startsWith(it) }
            }
            quiet = if (busy) 0 else quiet + 1
        }
    }

    private val workers = listOf("DefaultDispatcher-worker", "OkHttp", "stub-server", "arch_disk_io")

    /** Settles until [done], for at most [millis] of real time (the app's server calls take real time). */
    fun settleUntil(millis: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) settle(500)
    }

    /** Settles until [text] is on screen, for at most [millis] of real time (the app's server calls take real time). */
    fun settleUntil(text: String, millis: Long = 30_000) = settleUntil(millis) { text in texts() }

    /** Waits for [text] (as settleUntil), taps its first node, then settles for [millis]. */
    fun tap(text: String, millis: Long = 3_000) {
        settleUntil(text)
        compose.onAllNodesWithText(text).onFirst().performClick()
        settle(millis)
    }

    /** Presses back as the system would, then settles for [millis]. */
    fun back(millis: Long = 3_000) {
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        settle(millis)
    }

    /** Every text on screen, in order. */
    fun texts(): List<String> =
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    private var lessonService: ServiceController<LessonService>? = null

    /** Robolectric binds services to nothing: hands MainActivity the app's own LessonService as Android would. */
    fun bindLessonService(): LessonService {
        val intent = Intent(app, LessonService::class.java)
        val controller = Robolectric.buildService(LessonService::class.java, intent).create()
        lessonService = controller
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, LessonService::class.java), controller.get().onBind(intent))
        return controller.get()
    }

    fun stop() {
        scenario?.close()
        lessonService?.destroy()
    }
}
