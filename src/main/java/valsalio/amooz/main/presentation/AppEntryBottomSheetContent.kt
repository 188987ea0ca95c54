/*
 * Renders the app-entry bottom sheet from the current MainState, passing its profile model, event
 * and gem count. Each user action is wired to a wrapper built around the activity's viewModel. The
 * sheet can be dismissed unless the state marks a forced update, and the exit callback closes the
 * activity and then the process.
 */
package valsalio.amooz.main.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import kotlin.system.exitProcess
import valsalio.amooz.main.presentation.screen.AppEntryBottomSheet

@Composable
fun AppEntryBottomSheetContent(activity: MainActivity, state: State<MainState>) {
    // Reading state.value here subscribes this composable to the state, so every new MainState
    // recomposes the sheet.
    val value = state.value
    // Each callback is remembered per viewModel, so the sheet gets the same function instances
    // across recompositions.
    AppEntryBottomSheet(
        model = value.profileModel,
        event = value.event,
        chainCount = value.userGemCount,
        sendCongratulation = remember(activity.viewModel) { SendCongratulationRef(activity.viewModel) },
        givingThanks = remember(activity.viewModel) { GivingThanksRef(activity.viewModel) },
        openFriendLyChallenge = remember(activity.viewModel) { OpenFriendLyChallengeRef(activity.viewModel) },
        onOpenOtherProfile = remember(activity.viewModel) { OnOpenOtherProfileRef(activity.viewModel) },
        onFriendlyQuestAction = remember(activity.viewModel) { OnFriendlyQuestActionRef(activity.viewModel) },
        onNavigateToShop = remember(activity.viewModel) { OnNavigateToShopRef(activity.viewModel) },
        onOpenLink = remember(activity.viewModel) { OnOpenLinkRef(activity.viewModel) },
        noMoreReminders = remember(activity.viewModel) { NoMoreRemindersRef(activity.viewModel) },
        onDismiss = remember(activity.viewModel) { OnDismissAppEntryEventSheetRef(activity.viewModel) },
        onRegisterComment = remember(activity.viewModel) { OnRegisterCommentRef(activity.viewModel) },
        dismissible = !value.isForceUpdate,
        openDeepLink = remember(activity.viewModel) { OpenDeepLinkRef(activity.viewModel) },
        exit = remember(activity) {
            {
                // finish() runs first so the activity is closed before the process stops.
                activity.finish()
                // exitProcess(0) ends the whole process with status 0, and nothing after it runs;
                // this lambda is keyed on activity alone because it never touches the viewModel.
                exitProcess(0)
            }
        },
    )
}
