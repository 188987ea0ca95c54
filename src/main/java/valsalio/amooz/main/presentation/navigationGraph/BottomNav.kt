/*
 * Draws the app's animated bottom navigation bar with six tabs. BottomNavigationBar copies each
 * tab's count from a BottomNavBadgeState onto the matching BottomNavItem. It reads from
 * LocalNavBarVisibilityProvider whether the bar should show, and slides a border line plus the bar
 * in or out through AnimatedVisibilityColumn. The row's items come from
 * BottomNavigationBarContent. That function follows the NavController's current back stack entry
 * for selection, and on a tap it passes back a state with that tab's count set to zero before it
 * navigates.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.currentBackStackEntryAsState
import valsalio.amooz.main.presentation.util.navigateToGraph
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import valsalio.amooz.common.compose.LocalNavBarVisibilityProvider
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.model.BottomNavBadgeState

@Composable
fun BottomNavigationBar(
    navController: NavController,
    bottomNavBadgeState: BottomNavBadgeState,
    updateBottomNavBadge: (BottomNavBadgeState) -> Unit
) {
    // The counts are written onto the items on every recomposition, so the badges match the last
    // bottomNavBadgeState passed in; the icon's badge reads badgeCount, not the state.
    BottomNavItem.Profile.badgeCount = (bottomNavBadgeState.profile)
    BottomNavItem.Feed.badgeCount = (bottomNavBadgeState.feed)
    BottomNavItem.Leitner.badgeCount = (bottomNavBadgeState.leitner)
    BottomNavItem.Competition.badgeCount = (bottomNavBadgeState.competition)
    BottomNavItem.Explore.badgeCount = (bottomNavBadgeState.explore)
    BottomNavItem.Home.badgeCount = (bottomNavBadgeState.home)
    // The order of this list is the order of the tabs in the row.
    val items = listOf(
        BottomNavItem.Profile,
        BottomNavItem.Feed,
        BottomNavItem.Leitner,
        BottomNavItem.Competition,
        BottomNavItem.Explore,
        BottomNavItem.Home,
    )
    // When this is false, the bar slides out and leaves composition; when it is true, the bar
    // slides back in.
    val bottomBarState = LocalNavBarVisibilityProvider.current.bottomBarState
    // Both offset lambdas return the full height, so the bar enters from just below its own bottom
    // edge and exits by moving down by the same distance.
    AnimatedVisibilityColumn(visible = bottomBarState, enter = slideInVertically(
        initialOffsetY = {it}
    ), exit = slideOutVertically(
        targetOffsetY = {it}
    )) {
        // Elevation is zero below, so this 1dp line in the border color is the only divider
        // between the content and the bar.
        Spacer(
            Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(MainTheme.colors.border)
        )
        BottomNavigation(
            modifier = Modifier.height(64.dp),
            backgroundColor = MainTheme.colors.whiteFlexible,
            elevation = 0.dp,
            content = BottomNavigationBarContent(
                navController,
                items,
                updateBottomNavBadge,
                bottomNavBadgeState
            )
        )
    }
}

@Composable
fun AnimatedVisibilityColumn(
    visible: Boolean,
    enter: EnterTransition,
    exit: ExitTransition,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // content runs with the receiver that AnimatedVisibility provides, wrapped in a Column so the
    // caller's children stack top to bottom and animate as one.
    AnimatedVisibility(
        visible = visible,
        enter = enter,
        exit = exit
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            content()
        }
    }
}

/**
 * The bar's items (written here: the content lambda the bar names was held nowhere). A tab is
 * selected while its graph is in the current destination's hierarchy; a tap opens the tab's
 * graph and clears that tab's badge through updateBottomNavBadge.
 */
private fun BottomNavigationBarContent(
    navController: NavController,
    items: List<BottomNavItem>,
    updateBottomNavBadge: (BottomNavBadgeState) -> Unit,
    bottomNavBadgeState: BottomNavBadgeState,
): @Composable RowScope.() -> Unit = {
    val backStackEntry by navController.currentBackStackEntryAsState()
    items.forEach { item ->
        BottomNavigationItem(
            selected = backStackEntry?.destination?.hierarchy?.any { it.route == item.route } == true,
            onClick = {
                updateBottomNavBadge(
                    when (item) {
                        // Only the tapped tab's field is zeroed. For example, tapping Feed with
                        // feed 3 and home 2 sends a state with feed 0 and home still 2, and this
                        // happens before navigateToGraph runs.
                        BottomNavItem.Profile -> bottomNavBadgeState.copy(profile = 0)
                        BottomNavItem.Feed -> bottomNavBadgeState.copy(feed = 0)
                        BottomNavItem.Leitner -> bottomNavBadgeState.copy(leitner = 0)
                        BottomNavItem.Competition -> bottomNavBadgeState.copy(competition = 0)
                        BottomNavItem.Explore -> bottomNavBadgeState.copy(explore = 0)
                        BottomNavItem.Home -> bottomNavBadgeState.copy(home = 0)
                    }
                )
                navController.navigateToGraph(item.route)
            },
            icon = {
                BadgedBox(badge = { if (item.badgeCount > 0) Badge { Text(item.badgeCount.toString()) } }) {
                    // The badge shows only when badgeCount is above zero, with the number as text,
                    // so a count of 5 shows "5".
                    Icon(painterResource(item.icon), contentDescription = null)
                }
            },
            label = { Text(stringResource(item.titleResId)) },
        )
    }
}
