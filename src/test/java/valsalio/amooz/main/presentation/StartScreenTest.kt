package valsalio.amooz.main.presentation

// The README's start: runs the stand-in server and the app (App, MainActivity) under Robolectric, lets the first
// screen settle, writes its picture to target/start-screen.png and prints the screen's texts.
// Run: mvn -B -Dkotlin.compiler.daemon=false test -Dtest=StartScreenTest -Dsurefire.failIfNoSpecifiedTests=false

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import valsalio.amooz.AppTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreenTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start(0); System.setProperty("amooz.baseUrl", server.baseUrl()) }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun firstScreenShowsAndIsWritten() {
        compose.mainClock.advanceTimeBy(5_000); compose.waitForIdle()
        val texts = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
            .flatMap { it.config[SemanticsProperties.Text].map { t -> t.text } }
        texts.forEach { println("[screen] $it") }
        File("target/start-screen.png").outputStream().use {
            compose.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        check(texts.isNotEmpty())
    }
}
