package valsalio.amooz.main

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import valsalio.amooz.AppTestRunner
import valsalio.amooz.common.model.AiAssistantModel
import valsalio.amooz.common.model.AiAssistantTypeModel
import valsalio.amooz.common.model.LexemeContextTranslationType
import valsalio.amooz.common.model.LexemeModalAndToolTipModel
import valsalio.amooz.common.model.StudentAnswerBodyModel
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.AIResponseReviewType
import valsalio.amooz.common.navigation.navType.AIScreenType
import valsalio.amooz.common.navigation.navType.AiAssistantNavType
import valsalio.amooz.common.navigation.navType.AiChatNavType
import valsalio.amooz.common.navigation.navType.ExploreCategoryNavType
import valsalio.amooz.common.navigation.navType.LexemeSearchNavType
import valsalio.amooz.common.navigation.navType.LexemeToolTipNavType
import valsalio.amooz.common.navigation.navType.OnboardingQuestionsNavType
import valsalio.amooz.common.navigation.navType.PreviousQuestionsFromAiNavType
import valsalio.amooz.common.navigation.navType.toNavType
import valsalio.amooz.main.presentation.AppUnderTest

/**
 * Each route main's navigation graphs register that no job test reaches through the UI opens its screen, navigated to
 * as the app does (NavController.navigate with the route's createRoute form). Left out: Chat, which sends a student
 * without the gold subscription to the store and then home, and DailyQuestProgress, which leaves at once here.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoutesTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    @After fun stop() = app.stop()

    private val teacher = AiAssistantModel(1, AiAssistantTypeModel.GENERAL_QUESTION, false, "Teacher", null, listOf("What does travel mean?"))

    /** route -> a text its screen shows, with argument values the stand-in server's seed holds. */
    private val routes = listOf(
        Screen.Course.route to "Choose a course",
        Screen.StreakCalendar.route to "Current streak",
        Screen.AIResponseReview.createRoute(AIResponseReviewType(StudentAnswerBodyModel(questionId = 1001)).toNavType()) to "Reviewing your answer…",
        Screen.AiAssistant.createRoute(AiAssistantNavType(aiAssistant = teacher, screenType = AIScreenType.AI_ASSISTANT).toNavType()) to "Try asking",
        Screen.PreviousQuestionsFromAi.createRoute(PreviousQuestionsFromAiNavType(null, null, teacher, AIScreenType.AI_ASSISTANT).toNavType()) to "Previous questions",
        Screen.OnboardingQuestionsManager.createRoute(OnboardingQuestionsNavType(1).toNavType()) to "Do you know: hello",
        Screen.AiChat.createRoute(AiChatNavType(6001, 615, "Order a coffee", 61, 6, "Everyday English", null, null, null).toNavType()) to "A small café in the morning",
        Screen.StudentAchievements.createRoute(102) to "On fire",
        Screen.StudentBadges.createRoute(102) to "Early bird",
        Screen.CefrLevel.createRoute(2.5f) to "Level B1",
        Screen.ReferralList.route to "People you invited",
        Screen.League.route to "The top 10 move up to the next league",
        // Challenges opens the student's new friend quest over itself at once
        Screen.Challenges.route to "See friend quest",
        Screen.LexemeSearchModal.createRoute(LexemeSearchNavType(isDialogMode = true).toNavType()) to "coffee",
        // an empty review ends at once in its result
        Screen.LeitnerReview.route to "Review score",
        Screen.LexemeToolTip.createRoute(LexemeToolTipNavType(1, 40f, 300f, 140f, 340f, 90f, 320f, origin = "mediacast",
            lexemeModalAndToolTipModel = LexemeModalAndToolTipModel(1, false, 5001, 0, 900, "Hello, Sara!", "سلام سارا!", "سلام", LexemeContextTranslationType.PopUp)).toNavType()) to "سلام سارا!",
        Screen.ExploreRecentlyPlayed.route to "Recently played",
        // Explore (which tells this student direct purchase is not verified) stores the tags the categories list
        Screen.Explore.route to "Purchase not verified",
        Screen.ExploreCategories.createRoute(ExploreCategoryNavType(11, "Topics", listOf(11, 12)).toNavType()) to "Travel",
    )

    @Test fun everyRouteOpensItsScreen() {
        app.signIn("09125000601")
        app.launch()
        app.settleUntil("Home")
        val failed = mutableListOf<String>()
        for ((route, text) in routes) {
            app.scenario!!.onActivity { it.appNavigationTools.navController().navigate(route) }
            app.settleUntil(text)
            if (text !in app.texts()) failed += "$route: no \"$text\" in ${app.texts()}"
            // back to a fresh Home, whatever the screen pushed or popped
            app.scenario!!.onActivity { val nav = it.appNavigationTools.navController(); nav.navigate("home_graph") { popUpTo(nav.graph.id) { inclusive = true } } }
            app.settle(1_000)
        }
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }
}
