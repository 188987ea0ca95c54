package valsalio.amooz.feature_home

import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.Player
import java.io.File
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import valsalio.amooz.AppTestRunner
import valsalio.amooz.PacedAudioTrack
import valsalio.amooz.common.model.FontSizeTypeModel
import valsalio.amooz.common.model.getValue
import valsalio.amooz.common.model.media.LineSpacingType
import valsalio.amooz.common.model.media.getValue
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_home.component.LessonHeader
import valsalio.amooz.feature_home.model.LessonDownloadState
import valsalio.amooz.feature_home.model.LessonModel
import valsalio.amooz.feature_home.model.LessonModelState
import valsalio.amooz.main.presentation.AppUnderTest
import valsalio.amooz.main.presentation.players

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1000dp", shadows = [PacedAudioTrack::class])
class LessonTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    @After fun stop() = app.stop()

    /** The clickable nodes on the row of [text], from left to right. */
    private fun row(text: String): List<SemanticsNode> {
        val at = compose.onAllNodesWithText(text).onFirst().fetchSemanticsNode().boundsInRoot
        return compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { abs(it.boundsInRoot.center.y - at.center.y) < 30 && it.boundsInRoot.height < 100 }.sortedBy { it.boundsInRoot.left }
    }

    private fun click(node: SemanticsNode) {
        compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }).performSemanticsAction(SemanticsActions.OnClick)
        app.settle(1_000)
    }

    private fun style(text: String): TextStyle {
        val layouts = mutableListOf<TextLayoutResult>()
        compose.onNode(hasText(text), useUnmergedTree = true).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        return layouts[0].layoutInput.style
    }

    @Test fun lessonDownloadsItsResourcesAndShowsItsSpokenTextInTheChosenSizeAndSpacing() {
        val videos = app.bindLessonService().lessonMediaPlayer
        app.signIn("09120000314")
        app.launch()
        app.settleUntil("Profile")
        // the lesson player's settings: wide line spacing (third step), large English text (fifth step)
        compose.onNodeWithText("Profile").performClick(); app.settle()
        compose.onAllNodesWithTag("SIMPLE_HEADER_ACTION_SECOND").onFirst().performClick(); app.settle()
        compose.onNodeWithText("Lesson player").performScrollTo().performClick(); app.settle()
        compose.onNodeWithText("Line spacing").performClick(); app.settle()
        click(row("Low")[2]); app.back()
        compose.onNodeWithText("English text size and font").performClick(); app.settle()
        click(row("A")[4]); app.back()
        app.back(); app.back()
        compose.onNodeWithText("Home").performClick()
        app.settleUntil("Hello!")

        // the lesson's download button, at the foot of its header, fetches its resources from the server
        val header = compose.onNodeWithText("0/5").fetchSemanticsNode().boundsInRoot
        click(compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.boundsInRoot.width < 60 && header.contains(it.boundsInRoot.center) }.maxBy { it.boundsInRoot.bottom })
        val files = listOf("mediacast5001.wav", "mediacast5001_cooked.json", "tip4001_1.wav", "story3001_1.wav", "q1001.wav")
        app.settleUntil { files.all { File(app.app.filesDir, it).exists() } }
        assertTrue(app.app.filesDir.list()!!.toList().toString(), files.all { File(app.app.filesDir, it).exists() })

        // the mediacast shows its text in the chosen size and spacing
        compose.onNodeWithTag("LESSON_ITEMS").performScrollToNode(hasText("Morning coffee"))
        compose.onNodeWithText("Morning coffee").performClick()
        app.settleUntil { "Hello, a coffee please." in app.texts() && "00:02" in app.texts() }
        val first = "صبح بخیر."
        val second = "سلام، یک قهوه لطفا."
        assertEquals(FontSizeTypeModel.large.getValue().sp, style("Hello, a coffee please.").fontSize)
        assertEquals((22 * LineSpacingType.high.getValue()).sp, style(second).lineHeight) // faBody's 22sp, widened

        // LessonService plays the sound, and the sentence being spoken (the second from 1.2 s) is highlighted
        val speed = compose.onNodeWithText("1x").fetchSemanticsNode().boundsInRoot
        val play = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).fetchSemanticsNodes()
            .filter { abs(it.boundsInRoot.center.y - speed.center.y) < 40 }.sortedBy { it.boundsInRoot.left }[2]
        var heard = false
        app.settleUntil {
            if ("Cancel" in app.texts()) compose.onNodeWithText("Cancel").performClick() // played to its end between looks
            val player = videos.players()[videos.playingItem] as Player?
            if (player == null || !player.playWhenReady || player.playbackState == Player.STATE_ENDED) click(play) // not while it loads
            heard = videos.isPlaying && style(second).fontWeight == FontWeight.Bold && style(first).fontWeight == null
            heard
        }
        assertTrue("the second sentence was not highlighted while playing", heard)
    }

    @Test fun lessonTipButtonOpensTheTipWhereItIsDrawn() {
        app.launch()
        val lesson = LessonModel(1, 1, "Greetings", null, null, null, null, LessonModelState.ACTIVE, tipId = 4001, openerExam = null,
            downloadState = LessonDownloadState.NotDownloaded)
        val opened = mutableListOf<Int?>()
        app.scenario!!.onActivity {
            it.setContent { MainTheme { LessonHeader(Modifier.testTag("header"), lesson, lessonNumber = 1, onOpenLessonTip = { tipped, _ -> opened += tipped.tipId }, onClick = {}) } }
        }
        app.settle(1_000)
        // The 32dp button is drawn 16dp in and 8dp down from the header's top start corner; this taps its lower end corner.
        compose.onNodeWithTag("header").performTouchInput { this.click(Offset(44.dp.toPx(), 36.dp.toPx())) }
        app.settle(1_000)
        assertEquals(listOf<Int?>(4001), opened)
    }
}
