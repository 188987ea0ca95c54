/*
 * Builds the nested "home_graph" navigation graph, whose start destination is Lesson, and maps
 * each screen route to the composable shown for it. Each route is declared through composableAnim.
 * Routes that take an "args" argument give it a custom NavType so a typed object can be read back
 * from the entry. Most destinations get the NavController, some also get the report callback, and
 * are called with the composable scope and the back-stack entry. popBackStackToLesson returns to
 * Lesson from any screen in the graph: it pops back to Lesson if Lesson is on the stack and
 * otherwise navigates to it fresh.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.AIResponseReviewType
import valsalio.amooz.common.navigation.navType.AiAssistantNavType
import valsalio.amooz.common.navigation.navType.AiChatNavType
import valsalio.amooz.common.navigation.navType.LessonNavType
import valsalio.amooz.common.navigation.navType.MediacastNavType
import valsalio.amooz.common.navigation.navType.OnboardingQuestionsNavType
import valsalio.amooz.common.navigation.navType.PreviousQuestionsFromAiNavType
import valsalio.amooz.common.navigation.navType.QuestionsNavType
import valsalio.amooz.common.navigation.navType.SessionResultNavType
import valsalio.amooz.common.navigation.navType.StoryNavType
import valsalio.amooz.common.navigation.navType.TipNavType
import valsalio.amooz.common.navigation.navType.toNavType
import valsalio.amooz.feature_aichat.screen.aiAssistant.AiAssistantScreen
import valsalio.amooz.feature_aichat.screen.aichat.AiChatScreen
import valsalio.amooz.feature_aichat.screen.previousQuestionsFromAi.PreviousQuestionsFromAiScreen
import valsalio.amooz.feature_home.screen.course.CourseScreen
import valsalio.amooz.feature_home.screen.openerExamStarter.OpenerExamStarterScreen
import valsalio.amooz.feature_question.screen.questions_manager.QuestionsManagerScreen
import valsalio.amooz.main.presentation.util.navTo

/**
 * onReport is passed on to the Lesson, Question, AIResponseReview, Story and Tips destinations,
 * which can then raise a ReportModel.
 */
fun NavGraphBuilder.homeNavGraph(
    navController: NavHostController,
    startMediaService: () -> Unit,
    stopMediaService: () -> Unit,
    onReport: (ReportModel) -> Unit
) {
    // Prefix for routes nested under the home graph
    val homeGraphPrefix = "home_graph/"
    // The "home_graph" route string must match the one cleared in popBackStackToLesson.
    navigation(
        route = "home_graph",
        startDestination = Screen.Lesson.route,
    ) {
        // Course sends its shopping choice on as the Purchase route, built from the type the
        // screen hands back.
        composableAnim(Screen.Course.route) {
            CourseScreen(
                savedStateHandle = it.savedStateHandle,
                onBack = { navController.popBackStack() },
                onOpenCrisp = navController.navTo(Screen.Crisp),
                onCourseSelected = {},
                onOpenShopping = { navType ->
                    navController.navigate(Screen.Purchase.createRoute(navType))
                }
            )
        }

        // Onboarding is the only route here given the prefix, so navigating to it must use
        // "home_graph/" followed by Screen.Onboarding.route. The same prefix is also passed to the
        // Lesson and Question destinations.
        composableAnim(homeGraphPrefix + Screen.Onboarding.route) {
            OnboardingDestination(navController)(this, it)
        }

        composableAnim(
            route = Screen.OpenerExamStarter.route,
            arguments = listOf(
                navArgument("lesson_id") {
                    // The lesson id has no default value, so any route that reaches this screen
                    // has to supply it.
                    type = NavType.IntType
                },
            )
        ) {
            OpenerExamStarterScreen()
        }

        composableAnim(
            route = Screen.Lesson.route,
            arguments = listOf(
                navArgument("args") {
                    type = LessonNavType.NavigationType
                    // With this default, Lesson can open without arguments. That is needed when
                    // the graph starts at Lesson, and when createRoute() is called with no value
                    // in popBackStackToLesson.
                    defaultValue = LessonNavType()
                }
            ),
        ) { backStackEntry ->
            LessonDestination(navController, onReport, homeGraphPrefix).Content(this, backStackEntry)
        }

        // The streak and daily-quest entries are built with only the NavController and then called
        // with the scope and the entry, like the other destination objects.
        composableAnim(Screen.StreakCalendar.route) {
            HomeNavGraphCalendarChainEntry(navController)(this, it)
        }
        composableAnim(Screen.StreakMaintained.route) {
            HomeNavGraphFeedbackChainEntry(navController)(this, it)
        }
        composableAnim(Screen.StreakExplanation.route) {
            HomeNavGraphFeedbackChainGuideEntry(navController)(this, it)
        }
        composableAnim(Screen.DailyQuestProgress.route) {
            HomeNavGraphDailyQuestEntry(navController)(this, it)
        }
        composableAnim(Screen.Question.route) {
            HomeNavGraphContent10(navController, onReport, homeGraphPrefix).invoke(this, it)
        }

        composableAnim(
            route = Screen.QuestionsManager.route,
            arguments = listOf(navArgument("args") { type = QuestionsNavType.NavigationType })
        ) {
            QuestionsManagerScreen()
        }
        composableAnim(
            Screen.AIResponseReview.route,
            arguments = listOf(navArgument("args") { type = AIResponseReviewType.NavigationType })
        ) {
            HomeNavGraphContent13(navController, onReport).invoke(this, it)
        }

        composableAnim(
            route = Screen.AiAssistant.route,
            arguments = listOf(navArgument("args") { type = AiAssistantNavType.NavigationType }),
        ) {
            AiAssistantScreen()
        }

        composableAnim(
            route = Screen.PreviousQuestionsFromAi.route,
            arguments = listOf(
                navArgument("args") { type = PreviousQuestionsFromAiNavType.NavigationType }
            ),
        ) { backStackEntry ->
            PreviousQuestionsFromAiScreen()
        }

        composableAnim(
            route = Screen.OnboardingQuestionsManager.route,
            arguments = listOf(
                navArgument("args") { type = OnboardingQuestionsNavType.NavigationType }
            )
        ) {
            HomeNavGraphContent17(navController).invoke(this, it)
        }
        // QuestionReview declares no navigation arguments.
        composableAnim(
            route = Screen.QuestionReview.route,
        ) {
            HomeNavGraphContent18(navController).invoke(this, it)
        }

        composableAnim(
            route = Screen.Story.route,
            arguments = listOf(navArgument("args") { type = StoryNavType.NavigationType }),
        ) { backStackEntry ->
            StoryDestination(navController, onReport)(this, backStackEntry)
        }

        composableAnim(
            route = Screen.SessionResult.route,
            arguments = listOf(navArgument("args") { type = SessionResultNavType.NavigationType }),
        ) { backStackEntry ->
            SessionResultDestination(navController)(this, backStackEntry)
        }

        composableAnim(
            route = Screen.Tips.route,
            arguments = listOf(navArgument("args") { type = TipNavType.NavigationType }),
        ) { backStackEntry ->
            TipsDestination(navController, onReport)(this, backStackEntry)
        }

        composableAnim(
            route = Screen.Mediacast.route,
            arguments = listOf(
                navArgument("args") { type = MediacastNavType.NavigationType }
            ),
        ) {
            MediacastDestination(navController)(this, it)
        }
        composableAnim(
            route = Screen.AiChat.route,
            arguments = listOf(
                navArgument("args") { type = AiChatNavType.NavigationType }
            ),
        ) {
            AiChatScreen()
        }
        composableAnim(Screen.NotificationConsent.route) {
            NotificationConsentDestination(navController).Content(this, it)
        }
        composableAnim(Screen.GeneralSettings.route) {
            GeneralSettingDestination(navController).Content(this, it)
        }
        composableAnim(
            route = Screen.Crisp.route
        ) {
            CrispDestination(navController).Content(this, it)
        }
    }
}

/**
 * Returns to the Lesson screen, and the optional lessonNavType is used only when Lesson has to be
 * navigated to fresh. For example, with the stack [home_graph, Lesson, Question, SessionResult],
 * the entries Question and SessionResult are popped and the existing Lesson is kept as is.
 */
internal fun NavController.popBackStackToLesson(
    lessonNavType: LessonNavType? = null
) {
    // Find the Lesson entry strictly in the backstack
    val lessonInBackStack = currentBackStack.value.firstOrNull {
        // This compares the route template rather than the filled-in route, so a Lesson entry
        // matches whatever its arguments are. Since firstOrNull scans from the bottom of the
        // stack, the oldest Lesson is chosen, and any later Lesson entries above it are popped
        // too.
        it.destination.route == Screen.Lesson.route
    }

    // If there is no Lesson entry, the saved back-stack state stored for "home_graph" is cleared
    // before a new Lesson destination is pushed.
    if (lessonInBackStack == null) {
        // Lesson not found — navigate to it instead of popping
        clearBackStack("home_graph")
        if (lessonNavType == null) {
            navigate(Screen.Lesson.createRoute())
        } else {
            // The given LessonNavType is converted with toNavType so that it can be put into the
            // route string.
            navigate(Screen.Lesson.createRoute(lessonNavType.toNavType()))
        }
    } else {
        // Safe to pop since the screen is in the backstack
        popBackStack(Screen.Lesson.route, false)
    }
}
