/*
 * Shows the student's achievements as a scrollable list under a back-arrow header, inside the
 * shared scaffold. Three overloads chain: the navigation entry point gets the view model from
 * Hilt, the middle one turns its state into a Compose value, and the innermost renders that state
 * with no view model. Reward taps go out through the achievement id callback, and back and
 * support-chat actions go out through the other callbacks.
 */
package valsalio.amooz.feature_student.screen.achivements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import io.sentry.compose.SentryModifier.sentryTag
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_student.component.AchievementItem

@Composable
fun AchievementsScreen(
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
    navigateToReward: (achivementId: Int) -> Unit,
) {
    // hiltViewModel() gives the view model of the nearest ViewModelStoreOwner, so callers only
    // supply navigation callbacks.
    AchievementsScreen(
        viewModel = hiltViewModel(),
        onOpenCrisp = onOpenCrisp,
        onExit = onExit,
        navigateToReward = navigateToReward,
    )
}

@Composable
fun AchievementsScreen(
    viewModel: AchievementsViewModel,
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
    navigateToReward: (achivementId: Int) -> Unit,
) {
    // Reads the view model's state through rememberStateWithLifecycle, so each new state value
    // recomposes the stateless overload below.
    AchievementsScreen(
        state = viewModel.state.rememberStateWithLifecycle().value,
        onExit = onExit,
        onOpenCrisp = onOpenCrisp,
        onGetReward = navigateToReward
    )
}

@Suppress("MoveLambdaOutsideParentheses")
@Composable
fun AchievementsScreen(
    state: AchievementsState,
    onExit: () -> Unit,
    onOpenCrisp: () -> Unit,
    onGetReward: (achivementId: Int) -> Unit
) {
    // Reassigned on every recomposition, replacing any earlier handler; a shake here is answered
    // with a default-constructed ReportModel.
    LocalShakeDetectorProvider.current.dataShakeDetected =
        { onSuccess ->
            onSuccess(ReportModel())
        }
    TrackScreenViewEvent(screenName = "achievements", "profile")
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("screen_achievements"),
        topBar = {
            SimpleHeader(
                title = stringResource(R.string.achivments),
                onActionClick = onExit,
                icon = painterResource(R.drawable.ic_arrow_back_black_24dp)
            )
        },
        loadingBoxState = state.loadingBoxState,
        onOpenCrisp = onOpenCrisp,
        backgroundColor = MainTheme.colors.background,
        content = {
            val itemsContent: LazyListScope.() -> Unit = remember(state, onGetReward) {
                {
                    // The lambda is remembered per state and callback, so a new state rebuilds the
                    // list. A null list gives zero items, so the !! below runs only on a non-null
                    // list; three achievements give indices 0 to 2.
                    items(state.achievementsProcessed?.size ?: 0) {
                        AchievementItem(
                            model = state.achievementsProcessed?.get(it)!!,
                            onGetReward = onGetReward
                        )
                    }
                }

            }
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MainTheme.colors.whiteFlexible),
                content = itemsContent
            )
        }
    )
}
