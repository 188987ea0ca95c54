package valsalio.amooz.feature_aichat

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import valsalio.amooz.main.presentation.recorder
import valsalio.amooz.main.presentation.runLooper
import valsalio.amooz.AppTestRunner
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.util.recorder.AudioRecorder
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.api.AppStateRepository
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.dataprovider_api.repository.ResourceProvider
import valsalio.amooz.feature_aichat.screen.aiAssistant.AiAssistantViewModel
import valsalio.amooz.feature_aichat_domain.model.AiChatMessageContentEntity
import valsalio.amooz.feature_aichat_domain.model.AiIncomingMessageEntity
import valsalio.amooz.feature_aichat_domain.model.AiIncomingMessageType
import valsalio.amooz.feature_aichat_domain.model.askFromAI.CreateAiQuestionEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.NewMessageAiQuestionEntity
import valsalio.amooz.feature_aichat_domain.repository.AiChatRepository
import valsalio.amooz.feature_aichat_domain.usecase.CreateAiQuestionUseCase
import valsalio.amooz.feature_aichat_domain.usecase.GetHistoryAiQuestionUseCase
import valsalio.amooz.feature_aichat_domain.usecase.NewAiQuestionMessageUseCase
import valsalio.amooz.feature_aichat_domain.usecase.SpeechToTextUseCase
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_shared_domain.PlayItem
import valsalio.amooz.feature_shared_domain.SpeechRecognition
import valsalio.amooz.feature_student_domain.repositpry.UserRepository
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserFlowUseCase
import valsalio.amooz.main.presentation.AppUnderTest
import valsalio.amooz.main.presentation.MainActivity

// The AI chat job from MainActivity: a course's AI chat sessions open only when the course's product is bought
// (CourseRepositoryImpl's isAiAvailable). The free course's session ("Order a coffee", the barista) stays blocked at
// that check and the assistant's opening line never shows; in the paid Travel English, bought by its student, the
// session ("Check in") opens and the assistant answers.
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiChatJobTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    @After fun stop() = app.stop()

    @Test fun aiChatSessionStaysClosedWithoutTheAiProduct() {
        app.signIn("09120000052")
        app.launch()
        app.settleUntil("First words") // Home, once its sessions have come
        app.settle(4_000)
        compose.onNodeWithTag("LESSON_ITEMS").performScrollToNode(hasText("Order a coffee")); app.settle(1_000)
        compose.onAllNodesWithText("Order a coffee").onFirst().performClick(); app.settle(8_000)
        assertTrue(app.texts().toString(), "Good morning! What can I get you?" !in app.texts() && "Talk with the barista." in app.texts())
    }

    @Test fun purchasedCourseAiChatSessionOpensAndAnswers() {
        app.signIn("09126000501")
        app.payFor(301) // Travel English
        // a new student is not safe for direct purchase, so Explore stays shut: a link to the course's page brings it
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/deeplink/ExplorePreview/COURSE?course_id=7"), app.app, MainActivity::class.java)
        app.scenario = ActivityScenario.launch(link)
        app.tap("Start learning", 5_000)
        app.tap("Check in") // the course's AI chat session, open since the course is bought
        app.settleUntil("Hello! May I see your ticket, please?")
        // the input's keyboard button (the lowest clickable node) turns it to typing; the round button beside it sends
        val keyboard = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().withIndex().maxBy { it.value.boundsInRoot.top }.index
        compose.onAllNodes(hasClickAction())[keyboard].performClick(); app.settle(1_000)
        compose.onNode(hasSetTextAction()).performTextInput("Here is my ticket."); app.settle(1_000)
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Shape, CircleShape), useUnmergedTree = true).performTouchInput { click() }
        app.settleUntil { app.texts().any { it.startsWith("\"ticket\" means") } }
        assertTrue(app.texts().toString(), "Here is my ticket." in app.texts() && "\"ticket\" means a paper that lets you travel (بلیت). Next: Show your ticket." in app.texts())
        // the student ends the chat: a text field still focused when the test ends blinks its cursor during the teardown,
        // whose snapshot write then leaves Compose's global snapshot notifications stuck for the next tests in this JVM
        app.back()
        compose.onNode(hasText("End the chat?") and hasClickAction()).performClick()
        app.settleUntil("Buying a ticket")
    }

    // The assistant with its sound on: each answer (with its own audio) plays that audio once, and a later answer
    // plays only its own, not the earlier answers' again.
    @Test fun eachAssistantAnswerPlaysOnlyItsOwnAudio() {
        val played = CopyOnWriteArrayList<String>()
        var answers = 0
        fun answer() = listOf(AiIncomingMessageEntity(++answers, null, listOf(AiChatMessageContentEntity("Answer $answers", "en", "answer$answers.wav")), null, AiIncomingMessageType.character))
        val repo = recorder<AiChatRepository> { name, _ ->
            when (name) {
                "createAiQuestion" -> Response.Success(CreateAiQuestionEntity(null, 1, null, answer()))
                "newAiQuestionMessage" -> Response.Success(NewMessageAiQuestionEntity(1, null, answer()))
                else -> null
            }
        }
        val media = recorder<MediaController> { name, args ->
            if (name == "playAudio") played.add((args[0] as PlayItem).url)
            if (name == "isPlaying") false else null
        }
        val appState = recorder<AppStateRepository> { _, _ -> null }
        val model = AiAssistantViewModel(
            SavedStateHandle(), SetAppStateUseCase(appState), GetAppStateUseCase(appState), CreateAiQuestionUseCase(repo),
            NewAiQuestionMessageUseCase(repo), GetHistoryAiQuestionUseCase(repo), recorder<ResourceProvider> { _, _ -> "" },
            GetRegisteredUserFlowUseCase(recorder<UserRepository> { _, _ -> emptyFlow<Any>() }), recorder<UtilProvider> { _, _ -> null },
            SpeechToTextUseCase(repo), AudioRecorder(app.app), recorder<EventTracker> { _, _ -> null },
            recorder<Screen.AiAssistant.Contracts> { _, _ -> null }, recorder<SpeechRecognition> { _, _ -> null }, media,
        )
        model.toggleSilence() // the sound on
        model.onSubmitText("What does coffee mean?"); runLooper()
        assertEquals(listOf("answer1.wav"), played.toList())
        model.onSubmitText("Is a ticket expensive?"); runLooper()
        assertEquals(listOf("answer1.wav", "answer2.wav"), played.toList())
    }
}
