package valsalio.amooz.main

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import valsalio.amooz.AppTestRunner
import valsalio.amooz.main.presentation.AppUnderTest

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShakeToReportTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    @After
    fun stop() = app.stop()

    @Test
    fun shakeOpensTheReportSheetAndTheReportReachesTheServer() {
        val phone = "09120000422"
        val sensors = shadowOf(app.app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        app.signIn(phone)
        app.launch()
        app.settleUntil("Home")
        // a firm shake: 20 m/s² samples every 100 ms for 0.4 s, as the accelerometer reports them
        for (i in 0..4) {
            sensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(20f, 3f, 9.8f))
                    .setTimestamp(1_000_000_000L + i * 100_000_000L).build()
            )
        }
        app.settle()
        assertTrue(app.texts().toString(), "Did something go wrong? Tell us." in app.texts())
        compose.onAllNodesWithText("Report a problem").filter(hasClickAction()).onFirst().performClick()
        app.settle(4_000)
        compose.onNodeWithText("Something else").performClick()
        app.settle()
        compose.onNode(hasSetTextAction()).performTextInput("The second session does not open.")
        compose.onNodeWithText("Send").performClick()
        app.settle(4_000)
        val reports = app.server.reportsFrom(phone)
        assertEquals(reports.toString(), 1, reports.size)
        assertTrue(reports[0], "\"title\":\"Something else\"" in reports[0] && "The second session does not open." in reports[0])
        assertTrue(app.texts().toString(), "Report sent. Thank you!" in app.texts())

        // the report opens a support conversation in the feed, whose page the server links
        app.tap("Feed", 4_000)
        app.tap("Support")
        app.settleUntil { app.texts().any { "The second session does not open." in it } }
        compose.onNodeWithText("The second session does not open.", substring = true).performClick()
        val opened = mutableListOf<String?>()
        val page = app.server.baseUrl() + "support/"
        app.settleUntil { generateSequence { shadowOf(app.app).nextStartedActivity }.forEach { opened += it.dataString }; opened.any { it?.startsWith(page) == true } }
        assertTrue(opened.toString(), opened.any { it?.startsWith(page) == true })
    }
}
