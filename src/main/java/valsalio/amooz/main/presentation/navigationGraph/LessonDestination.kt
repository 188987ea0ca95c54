/*
 * Builds the navigation callbacks the lesson screen uses and passes them, with this entry's
 * SavedStateHandle and the report callback, to LessonScreen. Four callbacks come from the navTo
 * helper, and the rest are lambdas remembered per navController so recomposition does not hand
 * LessonScreen new instances. Routes with arguments are made by converting the clicked item with
 * toNavType() and feeding it to the matching Screen's createRoute. The Leitner callback first
 * trims the back stack down to the Lesson entry before moving on.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.AiChatNavType
import valsalio.amooz.common.navigation.navType.MediacastNavType
import valsalio.amooz.common.navigation.navType.QuestionsNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common.navigation.navType.StoryNavType
import valsalio.amooz.common.navigation.navType.TipNavType
import valsalio.amooz.common.navigation.navType.toNavType
import valsalio.amooz.feature_home.screen.lesson.LessonScreen
import valsalio.amooz.main.presentation.util.navTo
import valsalio.amooz.main.presentation.util.popTo
import valsalio.amooz.main.presentation.util.navigateToBottomNavBarRoot
import valsalio.amooz.main.presentation.util.navigateToGraph

/**
 * root is prepended verbatim to the onboarding route, and onReport is forwarded to LessonScreen
 * unchanged.
 */
internal class LessonDestination(
    private val navController: NavHostController,
    private val onReport: (ReportModel) -> Unit,
    private val root: String,
) {
    @Composable
    internal fun Content(
        animatedScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Read from this destination's own backStackEntry, so it stays tied to the lesson entry
        // even while another destination is current.
        val savedStateHandle = backStackEntry.savedStateHandle
        // Same navTo helper as below, but the target is Screen.Course combined with Screen.Lesson
        // through the infix popTo from presentation.util; it backs onSelectCourse, while plain
        // navToCourse backs onChangeCourse.
        val navToCoursePoppingLesson =
            navTo(
                navController = navController,
                screen = Screen.Course popTo Screen.Lesson,
            )
        val navToCourse =
            navTo(
                navController = navController,
                screen = Screen.Course,
            )
        val navToCrisp =
            navTo(
                navController = navController,
                screen = Screen.Crisp,
            )
        val navToStreakCalendar =
            navTo(
                navController = navController,
                screen = Screen.StreakCalendar,
            )
        // Navigates by graph name rather than by a Screen route; the literal string is passed as
        // is to navigateToGraph.
        val navToExploreGraph =
            remember(navController) {
                {
                    navController.navigateToGraph("explore_graph")
                    Unit
                }
            }
        // Each item callback converts its argument with toNavType() and builds the route via the
        // matching Screen's createRoute; navigate already returns Unit, so no trailing Unit is
        // needed here.
        val onTipClick =
            remember(navController) {
                { tip: TipNavType ->
                    navController.navigate(Screen.Tips.createRoute(tip.toNavType()))
                }
            }
        val onQuestionsClick =
            remember(navController) {
                { questions: QuestionsNavType ->
                    navController.navigate(Screen.QuestionsManager.createRoute(questions.toNavType()))
                }
            }
        val onStoryClick =
            remember(navController) {
                { story: StoryNavType ->
                    navController.navigate(Screen.Story.createRoute(story.toNavType()))
                }
            }
        val onMediacastClick =
            remember(navController) {
                { mediacast: MediacastNavType ->
                    navController.navigate(Screen.Mediacast.createRoute(mediacast.toNavType()))
                }
            }
        val onAiChatClick =
            remember(navController) {
                { aiChat: AiChatNavType ->
                    navController.navigate(Screen.AiChat.createRoute(aiChat.toNavType()))
                }
            }
        // The exam id goes straight into the route; unlike the item callbacks above it needs no
        // toNavType() conversion.
        val onOpenerExamClick =
            remember(navController) {
                { examId: Int ->
                    navController.navigate(Screen.OpenerExamStarter.createRoute(examId))
                    Unit
                }
            }
        val onOnboardingClick =
            remember(navController) {
                {
                    // Plain string concatenation with nothing inserted between the parts, e.g.
                    // root "a/" and route "b" give "a/b", so root must carry any separator itself.
                    navController.navigate(root + Screen.Onboarding.route)
                    Unit
                }
            }
        val onShopClick =
            remember(navController) {
                {
                    // The store is always opened with createRoute(true); this destination never
                    // passes false.
                    navController.navigate(Screen.Shop.createRoute(true))
                    Unit
                }
            }
        val onUnSafeDirectPurchaseClick =
            remember(navController) {
                {
                    navController.navigate(Screen.UnSafeDirectPurchase.route)
                    Unit
                }
            }
        // onPurchaseClick and onOtherPurchaseClick build the same Purchase route from a
        // ShoppingNavType; both are needed since LessonScreen takes them as two parameters,
        // onOpenShopping and openShopping.
        val onPurchaseClick =
            remember(navController) {
                { shopping: ShoppingNavType ->
                    navController.navigate(Screen.Purchase.createRoute(shopping))
                    Unit
                }
            }
        val onOtherPurchaseClick =
            remember(navController) {
                { shopping: ShoppingNavType ->
                    navController.navigate(Screen.Purchase.createRoute(shopping))
                    Unit
                }
            }
        // Order matters: popBackStack with inclusive = false removes every entry above Lesson and
        // keeps Lesson itself, and only then is Leitner opened through navigateToBottomNavBarRoot.
        // If no Lesson entry is on the stack, popBackStack pops nothing and returns false, and the
        // navigation still runs.
        val onLeitnerClick =
            remember(navController) {
                {
                    navController.popBackStack(Screen.Lesson.route, inclusive = false)
                    navController.navigateToBottomNavBarRoot(Screen.Leitner.route)
                    Unit
                }
            }

        LessonScreen(
            handle = savedStateHandle,
            onSelectCourse = navToCoursePoppingLesson,
            onOpenExplore = navToExploreGraph,
            onChangeCourse = navToCourse,
            onClickTipsItem = onTipClick,
            onClickQuestionItem = onQuestionsClick,
            onClickStoryItem = onStoryClick,
            onClickMediacastItem = onMediacastClick,
            onClickAichatItem = onAiChatClick,
            onOpenCrisp = navToCrisp,
            onOpenerExamStarter = onOpenerExamClick,
            onNavigateToOnboarding = onOnboardingClick,
            onNavigateToStore = onShopClick,
            onNavigateUnSafeDirectPurchase = onUnSafeDirectPurchaseClick,
            onOpenShopping = onPurchaseClick,
            onStreakClicked = navToStreakCalendar,
            openShopping = onOtherPurchaseClick,
            onNavigateToLeitner = onLeitnerClick,
            onReport = onReport,
        )
    }
}
