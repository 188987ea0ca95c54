package valsalio.amooz.feature_tips

import android.media.MediaPlayer
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import valsalio.amooz.AppTestRunner
import valsalio.amooz.main.presentation.AppUnderTest

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1000dp")
class TipsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    @After fun stop() = app.stop()

    @Test fun tipOpensFromTheLessonAndPlaysItsAudio() {
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
        app.signIn("09120000312")
        app.launch()
        app.settleUntil("Hello!")
        app.settle(1_000)
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("A grammar tip."))
        compose.onNodeWithText("A grammar tip.").performClick()
        app.settle(8_000)
        val texts = app.texts().joinToString("|")
        assertTrue(texts, "Use hello with anyone; use hi with friends." in texts && "Hello, Sara!" in texts)

        compose.onAllNodesWithTag("TEXT_WITH_SUB_TEXT_TTS", useUnmergedTree = true)[0].performClick()
        app.settleUntil { players.any { it.isPlaying } }
        assertTrue("no player started", players.any { it.isPlaying })
    }
}
