package valsalio.amooz.feature_mediacast

import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.media3.common.Player
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import valsalio.amooz.AppTestRunner
import valsalio.amooz.core.service.service.LessonService
import valsalio.amooz.dataprovider.data_source.db.LocalLexemeDataSourceImpl
import valsalio.amooz.dataprovider.data_source.retrofit.RemoteLexemeDataSourceImpl
import valsalio.amooz.dataprovider.di.DataLayerUnderTest
import valsalio.amooz.dataprovider.di.NetworkModule
import valsalio.amooz.dataprovider.repository.LexemeRepositoryImpl
import valsalio.amooz.feature_mediacast_data.repository.MediacastRepositoryImpl
import valsalio.amooz.feature_mediacast_domain.usecase.DownloadDefinitionsUseCase
import valsalio.amooz.feature_shared_domain.PlayItem
import valsalio.amooz.feature_shared_domain.VideoController
import valsalio.amooz.main.presentation.AppUnderTest
import valsalio.amooz.main.presentation.players
import valsalio.amooz.main.presentation.recorder

/**
 * Opens the mediacast session of the signed-in student's current lesson from Home and lets its sound play to its end.
 * The next-part countdown that follows is cancelled; the screen shows none when the sound ends within a second (wall
 * clock) of its opening, which it takes for a repeated request.
 */
fun AppUnderTest.openMediacast(compose: androidx.compose.ui.test.junit4.ComposeTestRule, videos: VideoController) {
    launch()
    settleUntil("Hello!")
    compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Listen to a short mediacast."))
    compose.onNodeWithText("Listen to a short mediacast.").performClick()
    var played = false
    settleUntil { played = played || videos.isPlaying; "Cancel" in texts() || (played && videos.playingItem == null) }
    if ("Cancel" in texts()) compose.onNodeWithText("Cancel").performClick() // stays here rather than going on
    settle(500)
}

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1000dp")
class MediacastTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    @After fun stop() = app.stop()

    @Test fun playerPlaysSeeksChangesSpeedAndOpensLexemeCards() {
        val videos = app.bindLessonService().lessonMediaPlayer
        app.signIn("09120000313")
        app.openMediacast(compose, videos)
        val player = videos.players().values.single() as Player
        app.settleUntil { player.playbackState == Player.STATE_READY } // a tap before the sound is ready plays nothing

        // the play button sits third in the controller row beside the speed button
        val row = compose.onNodeWithText("1x").fetchSemanticsNode().boundsInRoot
        val toggle = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).fetchSemanticsNodes()
            .filter { abs(it.boundsInRoot.center.y - row.center.y) < 40 }.sortedBy { it.boundsInRoot.left }[2]
        // it plays, and pauses while playing; a sound played to its end between looks ends in the next-part countdown,
        // which is cancelled, and it plays again
        val button = compose.onNode(SemanticsMatcher("play button") { it.id == toggle.id })
        var paused = false
        app.settleUntil {
            if ("Cancel" in app.texts()) compose.onNodeWithText("Cancel").performClick()
            val playing = videos.isPlaying
            button.performSemanticsAction(SemanticsActions.OnClick)
            if (playing) { app.settle(500); paused = !videos.isPlaying && videos.playingItem != null }
            paused
        }
        assertTrue("not paused while playing", paused)

        // a tap half way along the seek bar, which lies between the position and the duration texts
        val start = compose.onNodeWithText("00:00").fetchSemanticsNode().boundsInRoot
        val end = compose.onNodeWithText("00:02").fetchSemanticsNode().boundsInRoot
        compose.onNodeWithText("00:02").performTouchInput { click(Offset((start.right - end.left) / 2, height / 2f)) }
        app.settle(500)
        assertTrue("position ${player.currentPosition}", player.currentPosition in 1_000L..1_600L)

        compose.onNodeWithText("1x").performClick(); app.settle(500)
        compose.onNodeWithText("1.5x", substring = true).performClick(); app.settle(500)
        assertEquals(1.5f, player.playbackParameters.speed)
        assertTrue(app.texts().toString(), "1.5x" in app.texts())

        // the repeat button, fifth in the controller row, changes the playing sound's repeat mode
        val item = videos.players().keys.single() as PlayItem
        val repeatBefore = videos.getSetting(item)?.repeatMode
        val repeat = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).fetchSemanticsNodes()
            .filter { abs(it.boundsInRoot.center.y - row.center.y) < 40 }.sortedBy { it.boundsInRoot.left }[4]
        compose.onNode(SemanticsMatcher("repeat button") { it.id == repeat.id }).performSemanticsAction(SemanticsActions.OnClick)
        app.settle(500)
        assertNotEquals(repeatBefore, videos.getSetting(item)?.repeatMode)

        // a tap on the word "coffee" in the transcript
        val sentence = compose.onNode(hasText("Hello, a coffee please.", substring = false).and(SemanticsMatcher.keyIsDefined(SemanticsActions.GetTextLayoutResult)), useUnmergedTree = true)
        val layouts = mutableListOf<androidx.compose.ui.text.TextLayoutResult>()
        sentence.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        val word = layouts[0].getBoundingBox("Hello, a coffee please.".indexOf("coffee") + 2)
        assertTrue("Review with Leitner box" !in app.texts())
        sentence.performTouchInput { click(word.center) }
        app.settleUntil("Dictionary")
        assertTrue("no lexeme card: " + app.texts(), "Dictionary" in app.texts())
        // the card shows the word (its lexeme id is the transcript word's), its meaning from the server and its Leitner action
        val card = listOf("coffee", "قهوه", "Review with Leitner box")
        app.settleUntil { app.texts().containsAll(card) }
        assertTrue(app.texts().toString(), app.texts().containsAll(card))
    }

    // the definitions of the words asked for are fetched from the server and kept in the database
    @Test fun downloadedDefinitionsAreKept() = runBlocking {
        val layer = DataLayerUnderTest(app.app, app.server.baseUrl())
        val lexemes = LexemeRepositoryImpl(
            RemoteLexemeDataSourceImpl(NetworkModule.provideLexemeApi(layer.retrofit), NetworkModule.provideLexemeCsvApi(layer.retrofit), layer.config),
            layer.build(LocalLexemeDataSourceImpl::class.java), layer.appState, app.app
        )
        val repo = MediacastRepositoryImpl(recorder { _, _ -> null }, recorder { _, _ -> null }, recorder { _, _ -> null },
            CoroutineScope(Dispatchers.IO), recorder { _, _ -> null }, lexemes)
        assertTrue(DownloadDefinitionsUseCase(repo)(listOf(1, 2), "test"))
        assertEquals(listOf(1, 2), lexemes.db.getDefinitions(listOf(1, 2))?.mapNotNull { it.id }?.sorted())
        layer.db.close()
    }
}
