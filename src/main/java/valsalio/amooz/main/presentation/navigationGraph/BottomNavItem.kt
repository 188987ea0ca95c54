/*
 * Defines the fixed set of bottom-navigation tabs as singletons of a sealed class. Each tab pairs
 * a nested graph route with the Screen route it opens on, plus a title string and an icon
 * resource.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.annotation.DrawableRes
import valsalio.amooz.common.R
import valsalio.amooz.common.navigation.Screen

/**
 * badgeCount is a plain var on singleton objects, so a change is seen by every holder of the
 * object. It is not Compose state, so changing it does not by itself trigger recomposition.
 */
sealed class BottomNavItem(
    val route: String,
    val screen: String,
    val titleResId: Int,
    @DrawableRes val icon: Int,
    var badgeCount: Int = 0
) {
    /**
     * The Home tab opens on the Lesson screen.
     */
    data object Home : BottomNavItem(
        route = "home_graph",
        screen = Screen.Lesson.route,
        titleResId = R.string.gaph_title_home,
        icon = R.drawable.ic_home,
    )

    data object Feed : BottomNavItem(
        route = "feed_graph",
        screen = Screen.Feed.route,
        titleResId = R.string.main_bottom_nav_feed,
        icon = R.drawable.ic_notifications,
    )

    data object Leitner : BottomNavItem(
        route = "leitner_graph",
        screen = Screen.Leitner.route,
        titleResId = R.string.main_bottom_nav_leitner,
        icon = R.drawable.ic_leitner,
    )

    data object Competition : BottomNavItem(
        route = "competition_graph",
        screen = Screen.Competition.route,
        titleResId = R.string.main_bottom_nav_competition,
        icon = R.drawable.ic_competition,
    )

    data object Explore : BottomNavItem(
        route = "explore_graph",
        screen = Screen.Explore.route,
        titleResId = R.string.gaph_title_explore,
        icon = R.drawable.ic_explore ,
    )

    data object Profile : BottomNavItem(
        route = "profile_graph",
        screen = Screen.Profile.route,
        titleResId = R.string.gaph_title_profile,
        icon = R.drawable.ic_more,
    )
}
