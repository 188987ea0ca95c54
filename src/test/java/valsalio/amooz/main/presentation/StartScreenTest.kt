package valsalio.amooz.main.presentation

// The README's start: runs the app (App, MainActivity) under Robolectric against the stand-in server, lets the
// first screen settle, writes its picture to target/start-screen.png and prints the screen's texts.

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import valsalio.amooz.AppTestRunner

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    @After
    fun stop() = app.stop()

    @Test
    fun firstScreenShowsAndIsWritten() {
        app.launch()
        app.settle(8_000)
        val texts = app.texts()
        texts.forEach { println("[screen] $it") }
        File("target/start-screen.png").outputStream().use {
            compose.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        assertTrue(texts.toString(), texts.isNotEmpty() && "Learn English every day" !in texts)
    }
}
