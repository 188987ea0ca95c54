package valsalio.amooz.feature_tips

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import valsalio.amooz.AppTestRunner
import valsalio.amooz.feature_shared_domain.MediaController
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

        // a short duckable focus loss pauses the audio, and it plays again when the focus returns
        val audioManager = ApplicationProvider.getApplicationContext<Context>().getSystemService(AudioManager::class.java)
        val focus = shadowOf(audioManager).lastAudioFocusRequest.listener
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        app.settle(500)
        assertFalse("still playing while ducked", players.any { it.isPlaying })
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        app.settleUntil { players.any { it.isPlaying } }
        assertTrue("not played again when the focus returned", players.any { it.isPlaying })
        // a player error during playback ends the playing state
        shadowOf(players.first { it.isPlaying }).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        app.settle(500)
        assertFalse("still playing after the player failed", (focus as MediaController).isPlaying)
    }
}
