/*
 * Registers the explore section's nested navigation graph, in which each destination wires its
 * screen callbacks to one shared NavHostController. Most callbacks push a route built by a Screen
 * helper, pop the back stack, or jump to another graph by name. Categories and AI assistants
 * receive their arguments as custom nav types, which the destination decodes. Search keeps a
 * mutable flag that its transition lambdas read and its callbacks set before navigating. Preview
 * and Reviews hand values to other entries through saved-state writes made just before they pop.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.ExploreAiAssistantsNavType
import valsalio.amooz.common.navigation.navType.ExploreCategoryNavType
import valsalio.amooz.common.navigation.navType.toNavType
import valsalio.amooz.feature_explore.screen.exploreAiAssistants.ExploreAiAssistantsScreen
import valsalio.amooz.feature_explore.screen.exploreCategories.ExploreCategoriesScreen
import valsalio.amooz.feature_explore.screen.exploreCourses.ExploreCoursesScreen
import valsalio.amooz.feature_explore.screen.latestPlayedCourses.LatestPlayedCoursesScreen
import valsalio.amooz.feature_explore.screen.main.ExploreScreen
import valsalio.amooz.feature_explore.screen.people.PeopleScreen
import valsalio.amooz.feature_explore.screen.preview.PreviewScreen
import valsalio.amooz.feature_explore.screen.reviews.ReviewsScreen
import valsalio.amooz.feature_explore.screen.search.ExploreSearchScreen
import valsalio.amooz.main.presentation.util.navigateToGraph
import valsalio.amooz.main.presentation.util.setPreviousSavedStateValue
import valsalio.amooz.main.presentation.util.setSavedStateValueForScreen

/**
 * Adds the graph to the caller's builder. onReport is not used here; it is only forwarded to the
 * Preview and Reviews screens, so reports from both end up with the same handler.
 */
fun NavGraphBuilder.exploreNavGraph(navController: NavHostController, onReport: (ReportModel) -> Unit) {
    // Entering explore_graph by name lands on Screen.Explore.route, because that is the start
    // destination.
    navigation(
        route = "explore_graph",
        startDestination = Screen.Explore.route,
    ) {
        composable(
            route = Screen.Explore.route,
        ) {
            // Here navigateToHome switches to home_graph without popping first, unlike the
            // recently played screen, which trims the stack back to Explore before switching.
            ExploreScreen(
                onOpenCrisp = {
                    navController.navigate(route = Screen.Crisp.route)
                },
                navigateToHome = {
                    navController.navigateToGraph("home_graph")
                },
                onSelectCourse = {
                    navController.navigate(route = Screen.ExplorePreview.createRoute(it.type.name, it.courseId, it.lessonId, it.sessionId))
                },
                navigateToSearch = {
                    navController.navigate(route = Screen.ExploreSearch.route)
                },
                showAllCategories = { id, title, type ->
                    navController.navigate(route = Screen.ExploreCategories.createRoute(ExploreCategoryNavType(id, title, type).toNavType()))
                },
                showAllTags = { courseCategoryPage, title, subtitle ->
                    navController.navigate(route = Screen.ExploreCourses.createRoute(courseCategoryPage, title, subtitle))
                },
                navigateToPeopleProfile = { id, type ->
                    navController.navigate(route = Screen.ExplorePeople.createRoute(id, type))
                },
                navigateToLatestPlayedCourses = {
                    navController.navigate(route = Screen.ExploreRecentlyPlayed.route)
                },
                navigateToExploreAiAssistants = {
                    navController.navigate(route = Screen.ExploreAiAssistants.createRoute(it.toNavType()))
                },
            )
        }
        // The recently played list takes no route arguments.
        composable(
            route = Screen.ExploreRecentlyPlayed.route,
        ) {
            LatestPlayedCoursesScreen(
                onExit = {
                    navController.popBackStack()
                },
                onOpenCrisp = {
                    navController.navigate(route = Screen.Crisp.route)
                },
                navigateToHome = {
                    navController.popBackStack(route = Screen.Explore.route, inclusive = false, saveState = false)
                    navController.navigateToGraph("home_graph")
                },
            )
        }
        // The course list reads whatever values createRoute put into the route: a page id, a title
        // and a subtitle.
        composable(
            route = Screen.ExploreCourses.route,
        ) {
            ExploreCoursesScreen(
                onSelectCourse = {
                    navController.navigate(route = Screen.ExplorePreview.createRoute(it.type.name, it.courseId, it.lessonId, it.sessionId))
                },
                onExit = {
                    navController.popBackStack()
                },
                onOpenCrisp = {
                    navController.navigate(route = Screen.Crisp.route)
                },
            )
        }
        // The single argument named args is parsed with ExploreCategoryNavType.NavigationType.
        // That is the counterpart of the toNavType() encoding used by showAllCategories on
        // Explore, so both sides must keep the same type.
        composable(
            route = Screen.ExploreCategories.route,
            arguments = listOf(
                navArgument("args") {
                    type = ExploreCategoryNavType.NavigationType
                },
            ),
        ) {
            ExploreCategoriesScreen(
                onExit = {
                    navController.popBackStack()
                },
                onOpenCrisp = {
                    navController.navigate(route = Screen.Crisp.route)
                },
                navigateToExploreCourse = { id, title ->
                    navController.navigate(route = Screen.ExploreCourses.createRoute(id, title, "category"))
                },
            )
        }

        // Its args value comes from ExploreAiAssistantsNavType, produced by toNavType() in
        // Explore's navigateToExploreAiAssistants.
        composable(
            route = Screen.ExploreAiAssistants.route,
            arguments = listOf(
                navArgument("args") {
                    type = ExploreAiAssistantsNavType.NavigationType
                },
            ),
        ) { backStackEntry ->
            // The handle is this destination's own entry's.
            ExploreAiAssistantsScreen(
                handle = backStackEntry.savedStateHandle
            )
        }

        // Search skips its transitions except when it is left via back.
        var shouldUseNoneTransitions = true
        // Each transition lambda reads the flag when the transition runs, not when the destination
        // is registered. Returning null instead of None makes navigation-compose fall back to the
        // transition set higher up, on the graph or host.
        composable(
            route = Screen.ExploreSearch.route,
            enterTransition = { if (shouldUseNoneTransitions) EnterTransition.None else null },
            exitTransition = { if (shouldUseNoneTransitions) ExitTransition.None else null },
            popEnterTransition = { if (shouldUseNoneTransitions) EnterTransition.None else null },
            popExitTransition = { if (shouldUseNoneTransitions) ExitTransition.None else null },
        ) {
            // The flag is a plain local captured by these closures, so it is not kept in saved
            // state; only its latest assignment counts.
            ExploreSearchScreen(
                onOpenCrisp = {
                    navController.navigate(route = Screen.Crisp.route)
                },
                navigateToPreview = {
                    shouldUseNoneTransitions = true
                    navController.navigate(route = Screen.ExplorePreview.createRoute(it.type.name, it.courseId, it.lessonId, it.sessionId))
                },
                navigateToExploreCourses = { id, title, subtitle ->
                    navController.navigate(route = Screen.ExploreCourses.createRoute(id, title, subtitle))
                },
                onExit = {
                    shouldUseNoneTransitions = false
                    navController.popBackStack()
                },
            )
        }
        // Preview opts out of animation in all four directions, whatever the caller.
        composable(
            route = Screen.ExplorePreview.route,
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
            popEnterTransition = { EnterTransition.None },
            popExitTransition = { ExitTransition.None },
        ) { backStackEntry ->
            // This uses the saved-state handle of the entry this lambda was built for.
            val handle = backStackEntry.savedStateHandle
            // All four ways into Preview (Explore, Search, courses and people) build the route
            // from the item's type name, courseId, lessonId and sessionId, in that order.
            PreviewScreen(
                onOpenCrisp = {
                    navController.navigate(route = Screen.Crisp.route)
                },
                handle = handle,
                onOpenOtherProfile = {
                    navController.navigate(route = Screen.StudentProfile.createRoute(it))
                },
                onOpenProfile = {
                    navController.navigateToGraph("profile_graph")
                },
                startLearning = {
                    navController.setSavedStateValueForScreen(Screen.Lesson.route, "backstack_preview", it)
                    // Coming from the CEFR level flow, return to the lesson; otherwise go back home.
                    val hasLesson = navController.currentBackStack.value.any { entry -> entry.destination.route?.startsWith(Screen.CefrLevel.route) == true }
                    navController.popBackStack(route = if (hasLesson) Screen.Lesson.route else Screen.Explore.route, inclusive = false, saveState = false)
                    if (hasLesson.not()) {
                        // This only runs after the pop to Explore, so home_graph opens on top of
                        // the kept Explore entry.
                        navController.navigateToGraph("home_graph")
                    }
                },
                navigateToReviews = {
                    navController.navigate(route = Screen.Reviews.createRoute(it))
                },
                onReport = onReport,
                onOpenShopping = {
                    navController.navigate(route = Screen.Purchase.createRoute(it))
                },
                onExit = {
                    navController.popBackStack()
                },
            )
        }
        composable(
            route = Screen.Reviews.route,
        ) {
            // Profile opening is split in two: other users go to StudentProfile with an id, and
            // the user's own profile switches to profile_graph.
            ReviewsScreen(
                onOpenOtherProfile = { userId ->
                    navController.navigate(Screen.StudentProfile.createRoute(userId))
                },
                onOpenProfile = {
                    navController.navigateToGraph("profile_graph")
                },
                onOpenCrisp = {
                    navController.navigate(Screen.Crisp.route)
                },
                onReport = onReport,
                onExit = {
                    navController.setPreviousSavedStateValue("COMMENT_NEED_UPDATE", it)
                    navController.popBackStack()
                },
            )
        }
        // The people profile reads the id and type values that Explore's navigateToPeopleProfile
        // put into the route.
        composable(
            route = Screen.ExplorePeople.route,
        ) {
            // From people, selecting a course opens the same Preview destination. Leaving only
            // pops this screen.
            PeopleScreen(
                onSelectCourse = {
                    navController.navigate(route = Screen.ExplorePreview.createRoute(it.type.name, it.courseId, it.lessonId, it.sessionId))
                },
                onExit = {
                    navController.popBackStack()
                },
            )
        }
    }
}
