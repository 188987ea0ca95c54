/*
 * Shows the competition screen: a title, a two-tab row and a swipeable pager that holds the
 * challenges page and the league page. The public overload gets a Hilt view model, the middle one
 * reads its state, and the innermost one draws only from plain state and callbacks. The pager
 * starts on state.currentTabPage, and each change of its current page is sent back through
 * onTabChanged. The tab row and the pager both read pagerState.currentPage, so swiping and tapping
 * stay in step.
 */
package valsalio.amooz.feature_competition.screen.competition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.material.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_competition.screen.challenges.ChallengesScreen
import valsalio.amooz.feature_competition.screen.league.LeagueScreen

/**
 * Resolves CompetitionViewModel through hiltViewModel, which scopes it to the current
 * ViewModelStoreOwner, then hands every callback through unchanged.
 */
@Composable
fun CompetitionScreen(
    onAddNewFriends: () -> Unit,
    openMonthlyChallenge: (Int) -> Unit,
    onOpenOtherProfile: (Int) -> Unit,
    onOpenProfile: () -> Unit,
    onOpenFriendQuest: () -> Unit,
    onOpenCrisp: () -> Unit,
    onShowLeagueResult: () -> Unit,
) {
    CompetitionScreen(
        viewModel = hiltViewModel(),
        onAddNewFriends = onAddNewFriends,
        openMonthlyChallenge = openMonthlyChallenge,
        onOpenOtherProfile = onOpenOtherProfile,
        onOpenProfile = onOpenProfile,
        onOpenFriendQuest = onOpenFriendQuest,
        onOpenCrisp = onOpenCrisp,
        onShowLeagueResult = onShowLeagueResult,
    )
}

@Composable
internal fun CompetitionScreen(
    viewModel: CompetitionViewModel,
    onAddNewFriends: () -> Unit,
    openMonthlyChallenge: (Int) -> Unit,
    onOpenOtherProfile: (Int) -> Unit,
    onOpenProfile: () -> Unit,
    onOpenFriendQuest: () -> Unit,
    onOpenCrisp: () -> Unit,
    onShowLeagueResult: () -> Unit,
) {
    // Reads the state through a delegated property, so each new state recomposes this function
    // with a fresh CompetitionState.
    val state by viewModel.state.rememberStateWithLifecycle()

    CompetitionScreen(
        state = state,
        onAddNewFriends = onAddNewFriends,
        openMonthlyChallenge = openMonthlyChallenge,
        onOpenOtherProfile = onOpenOtherProfile,
        onOpenProfile = onOpenProfile,
        onOpenFriendQuest = onOpenFriendQuest,
        onOpenCrisp = onOpenCrisp,
        onShowLeagueResult = onShowLeagueResult,
        onTabChanged = viewModel::onTabChanged,
    )
}

@Composable
internal fun CompetitionScreen(
    state: CompetitionState,
    onAddNewFriends: () -> Unit,
    openMonthlyChallenge: (Int) -> Unit,
    onOpenOtherProfile: (Int) -> Unit,
    onOpenProfile: () -> Unit,
    onOpenFriendQuest: () -> Unit,
    onOpenCrisp: () -> Unit,
    onShowLeagueResult: () -> Unit,
    onTabChanged: (Int) -> Unit,
) {
    // The remembered pager reads state.currentTabPage only on first composition; later changes to
    // that value do not move the pager. For example, a saved value of 1 opens the league page
    // first.
    val pagerState = rememberPagerState(state.currentTabPage)
    // The order of these titles must match the branches of the when below: index 0 is challenges
    // and index 1 is league. The pager count also comes from this list, so a title added without a
    // branch shows an empty page.
    val tabTitles = listOf(
        stringResource(id = R.string.challenge),
        stringResource(id = R.string.league)
    )

    // Keyed on the current page, this effect runs once on entry with the initial page and again
    // after every swipe or tab tap.
    LaunchedEffect(pagerState.currentPage) {
        onTabChanged(pagerState.currentPage)
    }

    Column(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .padding(
                paddingValues = WindowInsets.statusBars.asPaddingValues(),
            )
            .fillMaxSize()
            .sentryTag("screen_competition"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Header(tabTitles = tabTitles, pagerState = pagerState)
        // With two titles the pager has pages 0 and 1, and weight(1F) gives it all the height
        // below the header.
        HorizontalPager(
            count = tabTitles.size,
            modifier = Modifier.weight(1F),
            state = pagerState
        ) { page ->
            when (page) {
                // The first two arguments are passed by position, so their order must match
                // ChallengesScreen's parameter list.
                0 -> ChallengesScreen(
                    onAddNewFriends,
                    openMonthlyChallenge,
                    onOpenOtherProfile = onOpenOtherProfile,
                    onOpenProfile = onOpenProfile,
                    onOpenFriendQuest = onOpenFriendQuest,
                    onOpenCrisp = onOpenCrisp
                )
                1 -> LeagueScreen(
                    onShowLeagueResult = onShowLeagueResult,
                    onOpenOtherProfile = onOpenOtherProfile,
                    onOpenCrisp = onOpenCrisp,
                    onOpenProfile = onOpenProfile,
                )
            }
        }
    }
}

/**
 * Draws the page title above the tab row, with the tab selection driven entirely by the shared
 * pager state.
 */
@Composable
fun Header(
    tabTitles: List<String>,
    pagerState: PagerState,
) {

    // animateScrollToPage suspends, so tab clicks need this scope; a running animation is
    // cancelled when Header leaves composition.
    val coroutineScope = rememberCoroutineScope()

    SimpleHeader(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(id = R.string.gaph_title_competition),
        titleStyle = MainTheme.typography.enPageHeader,
        faTitleStyle = MainTheme.typography.faPageHeader
    )
    // The indicator indexes tabPositions by the current page, which stays in range because the
    // pager count equals the number of tabs. An empty divider lambda removes the default line
    // under the row.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        backgroundColor = MainTheme.colors.background,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                color = MainTheme.colors.systemColorBlue,
            )
        },
        divider = { }
    ) {
        // A tap scrolls the pager rather than setting a selection directly; the resulting page
        // change updates this row and fires the caller's onTabChanged effect.
        tabTitles.forEachIndexed { index, title ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                text = { Text(text = title) }
            )
        }
    }
}
