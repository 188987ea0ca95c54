package valsalio.amooz.main.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import kotlin.system.exitProcess
import valsalio.amooz.main.presentation.screen.AppEntryBottomSheet

@Composable
fun AppEntryBottomSheetContent(activity: MainActivity, state: State<MainState>) {
    // Reading state.value here makes this composable recompose whenever MainState changes.
    val value = state.value
    // Each callback is remembered per viewModel, so the sheet gets the same function instances
    // across recompositions. A null generalSetting leaves the exit warning on.
    AppEntryBottomSheet(
        profileModel = value.profileModel,
        event = value.event,
        userGemCount = value.userGemCount,
        logout = remember(activity.viewModel) { activity.viewModel::logout },
        goToTickets = remember(activity.viewModel) { activity.viewModel::goToTickets },
        logCaptureTicket = remember(activity.viewModel) { activity.viewModel::logCaptureTicket },
        logSupportPageOpened = remember(activity.viewModel) { activity.viewModel::logSupportPageOpened },
        goToProfile = remember(activity.viewModel) { activity.viewModel::goToProfile },
        goToChargeWallet = remember(activity.viewModel) { activity.viewModel::goToChargeWallet },
        goToHistory = remember(activity.viewModel) { activity.viewModel::goToHistory },
        goToRules = remember(activity.viewModel) { activity.viewModel::goToRules },
        changeMyRank = remember(activity.viewModel) { activity.viewModel::changeMyRank },
        onFeedbackChannel = remember(activity.viewModel) { activity.viewModel::onFeedbackChannel },
        exitWarningEnabled = value.generalSetting?.exitWarningEnabled != false,
        goToAppInfo = remember(activity.viewModel) { activity.viewModel::goToAppInfo },
        onCloseApplicationButtonClick = remember(activity) {
            {
                activity.finish()
                // exitProcess(0) ends the whole process, not just this activity, and nothing after
                // it runs.
                exitProcess(0)
            }
        },
    )
}
