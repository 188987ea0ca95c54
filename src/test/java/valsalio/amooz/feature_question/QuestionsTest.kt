package valsalio.amooz.feature_question

import android.Manifest
import android.os.Bundle
import android.speech.SpeechRecognizer
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.center
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSpeechRecognizer
import valsalio.amooz.AppTestRunner
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.api.AppState
import valsalio.amooz.dataprovider.di.DataLayerUnderTest
import valsalio.amooz.dataprovider.di.NetworkModule
import valsalio.amooz.dataprovider_api.model.sync.SyncData
import valsalio.amooz.dataprovider_api.model.sync.SyncSession
import valsalio.amooz.feature_shared.LocalScaffoldInfo
import valsalio.amooz.feature_shared.ToolTipInfo
import valsalio.amooz.feature_shared.component.completable_sentence.model.StyleableTextInputMode
import valsalio.amooz.feature_shared.component.completable_sentence.ui.CompleteSentenceTap2
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.sentence.model.SelectableOption
import valsalio.amooz.feature_shared.component.sentence.ui.CompleteSentenceTapHint
import valsalio.amooz.feature_shared.component.sentence.ui.SentenceBuilder
import valsalio.amooz.main.presentation.AppUnderTest
import valsalio.amooz.feature_shared.component.completable_sentence.model.SelectableOption as TapOption

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuestionsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    /** Robolectric's MediaPlayer plays every audio the questions give it for 600 ms, as a device would. */
    @Before
    fun audioPlays() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600, 0) }

    @After
    fun stop() = app.stop()

    private fun tap(text: String) {
        Thread.sleep(1_100) // RoundedButton drops a click within 1 s (wall clock) of the last one
        compose.onAllNodesWithText(text).onLast().performClick()
        app.settle(1_500)
    }

    private fun assertShown(vararg texts: String) =
        texts.forEach { assertTrue(app.texts().toString(), it in app.texts()) }

    private val check = "بررسی"
    private val wrongSheet = "اشتباه بود!"
    private val rightSheet = "آفرین! کارت عالی بود"
    private val gotIt = "فهمیدم"
    private val goOn = "ادامه"

    @Test
    fun eachQuestionTypeIsCheckedThenReviewAndResultScore() {
        app.signIn("09120000401")
        app.launch()
        app.settle(20_000)
        compose.onAllNodesWithText("First words").onFirst().performClick()
        app.settle(6_000)
        // choice, answered wrong: the sheet shows the right answer
        assertShown("Which one is a greeting?")
        tap("Table"); tap(check)
        assertShown(wrongSheet, "Hello")
        tap(gotIt)
        // spelling, skipped (counts as a mistake)
        assertShown("Write: good morning")
        tap("Skip")
        // match: every pair matched
        tap("hello"); tap("سلام"); tap("coffee"); tap("قهوه")
        assertShown(rightSheet)
        tap(goOn)
        // complete the sentence by tapping the word for its gap
        assertShown("I would like a ______, please.")
        tap("coffee")
        assertShown("I would like a ___coffee___, please.")
        tap(check)
        assertShown(rightSheet, "I would like a coffee, please.")
        tap(goOn)
        // text: the grader accepts it without case and punctuation
        assertShown("Write in English: سلام")
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("hello!")
        app.settle(1_000)
        tap(check)
        assertShown(rightSheet)
        tap(goOn)
        // the sentence built from its words
        assertShown("Make the sentence")
        tap("Good"); tap("morning"); tap(check)
        assertShown(rightSheet, "Good morning")
        tap(goOn)
        // the review of mistakes, then the wrong ones again
        assertShown("Review mistakes")
        tap("Continue")
        tap("Hello"); tap(check)
        assertShown(rightSheet)
        tap(goOn)
        tap("Skip"); tap("Skip")
        app.settle(3_000)
        // 4 of 6 right the first time
        assertShown("Session finished", "66")
    }

    @Test
    fun openerExamStartsFromHome() {
        app.signIn("09120000402")
        app.launch()
        app.settle(20_000)
        // lesson "Good morning" opens with its level test
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Morning words"))
        app.settle(1_000)
        tap("Test")
        assertShown("Level test", "Start test")
        tap("Start test")
        app.settle(6_000)
        assertShown("Good morning test", "Which word means صبح?", "morning")
    }

    @Test
    fun spellingIsTypedIntoItsGap() {
        app.signIn("09120000403")
        app.launch()
        app.settleUntil { runCatching { compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Morning words")) }.isSuccess }
        compose.onNodeWithText("Morning words").performSemanticsAction(SemanticsActions.OnClick)
        app.settleUntil("Which word means صبح?")
        tap("morning"); tap(check); tap(goOn)
        app.settleUntil("Write: good morning")
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("morning")
        tap(check)
        app.settleUntil(rightSheet)
        assertShown(rightSheet)
    }

    /**
     * Signs [phone] in as a student who passed sessions [passed] on another device (the app's sync call posts them),
     * opens session [title] from Home and waits for [prompt].
     */
    private fun openSession(phone: String, passed: List<Int>, title: String, prompt: String) {
        app.signIn(phone)
        runBlocking {
            val layer = DataLayerUnderTest(app.app, app.server.baseUrl())
            val sessions = passed.map { SyncSession(100, layer.date.getTodayDate("test"), null, 10, it, 1) }
            NetworkModule.provideSyncApi(layer.retrofit).syncData(SyncData(null, null, null, null, sessions, null, null, null, null, null, 0))
            layer.db.close()
        }
        app.launch()
        app.settleUntil { runCatching { compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(title)) }.isSuccess }
        compose.onNodeWithText(title).performSemanticsAction(SemanticsActions.OnClick)
        app.settleUntil(prompt)
    }

    @Test
    fun voiceAnswerHeardByTheRecognizerIsAcceptedAndScored() = voiceAnswer("09120000251") { triggerOnResults(it) }

    // the recognizer ends with an error right after its last partial result: what it heard is the answer
    @Test
    fun voiceAnswerHeardAsAPartialResultBeforeAnErrorIsAccepted() =
        voiceAnswer("09120000259") { triggerOnPartialResults(it); triggerOnError(SpeechRecognizer.ERROR_NO_MATCH) }

    private fun voiceAnswer(phone: String, hear: ShadowSpeechRecognizer.(Bundle) -> Unit) {
        // a device where the app found a speech service before (Robolectric has no Play services), microphone allowed
        DataLayerUnderTest(app.app, app.server.baseUrl()).run {
            runBlocking { appState.setStateFor(AppState.SPEECH_SERVICE_AVAILABLE, -1, "true", "test") }
            db.close()
        }
        shadowOf(app.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        openSession(phone, listOf(621), "Say thanks", "Say it")
        tap("Tap and speak")
        app.settleUntil { ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null }
        val heard = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("thank you")) }
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).hear(heard)
        app.settleUntil(rightSheet)
        assertShown(rightSheet)
        tap(goOn)
        app.settleUntil("Session finished")
        assertShown("Session finished", "100")
    }

    @Test
    fun wordDraggedIntoTheGapIsAcceptedAndScored() {
        openSession("09120000252", listOf(621, 631), "Drag the word", "Drag the word into the gap")
        app.settleUntil { compose.onAllNodes(hasTestTag("COMPLETABLE_SENTENCE_SELECTABLE_ITEM") and hasText("office"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        // the gap: the middle of the underscores drawn around the empty answer
        val sentence = compose.onAllNodes(hasTestTag("EDIDITABLE_SENTENCE_CLICKABLETEXT"), useUnmergedTree = true).onFirst().fetchSemanticsNode()
        val layout = mutableListOf<TextLayoutResult>().also { sentence.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.first()
        val text = layout.layoutInput.text.text
        val gap = layout.getBoundingBox(text.indexOf('_')).topLeft / 2f + layout.getBoundingBox(text.lastIndexOf('_')).bottomRight / 2f
        val word = compose.onAllNodes(hasTestTag("COMPLETABLE_SENTENCE_SELECTABLE_ITEM") and hasText("office"), useUnmergedTree = true).onFirst()
        val bounds = word.fetchSemanticsNode().boundsInRoot
        // the app drops a word where its corner, 16 dp in, lands; held at its centre it is moved there
        val inset = with(compose.density) { 16.dp.toPx() }
        val drop = sentence.boundsInRoot.topLeft + gap - Offset(inset, inset) + bounds.size.center - bounds.topLeft
        word.performTouchInput { down(center); moveTo(drop); up() }
        app.settleUntil("We meet in the ___office___.")
        tap(check)
        app.settleUntil(rightSheet)
        assertShown(rightSheet, "We meet in the office.")
        tap(goOn)
        app.settleUntil("Session finished")
        assertShown("Session finished", "100")
    }

    @Test
    fun sentenceWordsOfTheNextQuestionAreTapped() {
        app.launch()
        // The word builder: the next question's words come to the same builder
        val words = mutableStateOf(listOf(SelectableOption(0, "avida"), SelectableOption(1, "jigsaw")))
        val built = mutableListOf<List<String>>()
        app.scenario!!.onActivity { it.setContent { MainTheme { SentenceBuilder(options = words.value, onItemPress = {}, onValueChange = { built += it }) } } }
        app.settle(1_000)
        words.value = listOf(SelectableOption(2, "sample"), SelectableOption(3, "word"))
        app.settle(1_000)
        compose.onAllNodesWithText("sample").onFirst().performClick()
        app.settle(1_000)
        assertEquals(listOf("sample"), built.lastOrNull())

        // The gap sentence: the next sentence and its words come to the same sentence
        val sentence = mutableStateOf("hello i am here" to listOf(TapOption(0, "avida"), TapOption(1, "jigsaw")))
        val filled = mutableListOf<List<TapOption>>()
        app.scenario!!.onActivity {
            it.setContent {
                MainTheme {
                    CompleteSentenceTap2(
                        text = sentence.value.first,
                        textStyles = listOf(StyleableTextInputMode(6, 7, SpanStyle(), true, hashCode = sentence.value.first.length)),
                        linkData = emptyList(),
                        onValueChange = { filled += it },
                        options = sentence.value.second,
                        onItemPress = {},
                        onItemHintClick = { _, _, _, _ -> },
                    )
                }
            }
        }
        app.settle(1_000)
        sentence.value = "hello i go home now" to listOf(TapOption(2, "sample"), TapOption(3, "word"))
        app.settle(1_000)
        compose.onAllNodesWithText("sample").onFirst().performClick()
        app.settle(1_000)
        assertEquals(listOf(TapOption(2, "sample")), filled.lastOrNull())
    }

    @Test
    fun linkOfTheNextSentenceOpensItsHint() {
        app.launch()
        val info = ToolTipInfo()
        val sentence = mutableStateOf("hello world" to listOf(ClickableOffsets(0, 5, "A")))
        app.scenario!!.onActivity {
            it.setContent {
                MainTheme {
                    CompositionLocalProvider(LocalScaffoldInfo provides info) {
                        CompleteSentenceTapHint(text = sentence.value.first, textStyles = emptyList(), linkData = sentence.value.second, onValueChange = {}, options = emptyList())
                    }
                }
            }
        }
        app.settle(1_000)
        sentence.value = "good day my friend" to listOf(ClickableOffsets(12, 18, "B"))
        app.settle(1_000)
        // taps the middle of "friend"
        val text = compose.onNode(hasText("good day my friend"), useUnmergedTree = true)
        val layouts = mutableListOf<TextLayoutResult>()
        text.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        text.performTouchInput { click(layouts[0].getBoundingBox(14).center) }
        app.settle(1_000)
        assertEquals("friend", info.toolTipState.clickedText)
    }
}
