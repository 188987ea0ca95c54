/*
 * Builds the report settings screen in Compose, from a Hilt-supplied view model down to a
 * stateless layout. The first overload obtains the view model. The second turns its state into
 * Compose state and passes its handlers on as lambdas. The third draws everything from those
 * values alone, so it can be driven without a view model. One-shot actions from a shared flow are
 * collected once and handed, together with the snackbar host and two dialog state holders, to a
 * collector; each dialog renders whenever its holder is non-null, and back navigation changes
 * while a report is loading.
 */
package valsalio.amooz.feature_settings.screen.report

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.CustomAlertDialog
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme

@Composable
fun ReportSettingsScreen(
    onExit: () -> Unit,
    onReport: (ReportModel) -> Unit
) {
    // hiltViewModel resolves the instance for the current ViewModelStoreOwner, so recompositions
    // reuse the same view model instead of creating a new one.
    val viewModel = hiltViewModel<ReportSettingsViewModel>()
    ReportSettingsScreen(viewModel, onExit, onReport)
}

@Composable
fun ReportSettingsScreen(
    viewModel: ReportSettingsViewModel,
    onExit: () -> Unit,
    onReport: (ReportModel) -> Unit
) {
    // uiState is a delegated State, so every read of it below subscribes this composable to
    // recomposition when the view model's state changes.
    val uiState by rememberStateWithLifecycle(viewModel.state)
    // The flow itself is passed down rather than collected here; collection happens once in the
    // stateless overload.
    val uiAction = viewModel.uiAction
    ReportSettingsScreen(
        uiState,
        uiAction,
        onExit,
        onReport,
        viewModel::onPostDb,
        viewModel::onShowDialog,
        viewModel::onDismissDialog,
        viewModel::onShakeToReportCheckedChange
    )
}

@Composable
fun ReportSettingsScreen(
    state: ReportSettingsState,
    uiAction: SharedFlow<ReportSettingsUiAction>,
    onExit: () -> Unit,
    onReport: (ReportModel) -> Unit,
    onPostDb: (Boolean) -> Unit,
    onShowDialog: (Boolean) -> Unit,
    onDismissDialog: () -> Unit,
    onShakeToReportCheckedChange: (Boolean) -> Unit
) {
    val shakeDetectorProvider = LocalShakeDetectorProvider.current
    // remember keeps one lambda instance across recompositions; given a callback, it calls it with
    // a new default ReportModel, so a shake produces the same report model as tapping the report
    // card.
    val onShakeDetected = remember<((ReportModel) -> Unit) -> Unit> {
        { it(ReportModel()) }
    }
    // Runs on every recomposition, re-registering the same remembered lambda with the provider
    // taken from the composition local.
    shakeDetectorProvider.setDataShakeDetected(onShakeDetected)

    val uiScope = rememberCoroutineScope()
    val snackbarHostState = LocalSnackBarProvider.current
    // Null means hidden; a non-null Boolean both shows the log confirmation dialog and is the
    // value later sent to onPostDb.
    val confirmationDialogResId = remember { mutableStateOf<Boolean?>(null) }
    // Null hides the upload warning; onBack sets it to true while a report is loading.
    val databaseUploadWarningDialog = remember { mutableStateOf<Boolean?>(null) }
    TrackScreenViewEvent("report_preferences", "settings")
    // The Unit key starts collection once, when the screen enters composition, and keeps it
    // running until it leaves; recompositions do not restart it.
    LaunchedEffect(Unit) {
        // Each emitted action is passed along with the snackbar host and both dialog holders to
        // ReportSettingsScreenCollector.
        uiAction.collect { action ->
            ReportSettingsScreenCollector(
                action,
                snackbarHostState,
                confirmationDialogResId,
                databaseUploadWarningDialog
            )
        }
    }

    // Chosen again on every recomposition from reportLoading and shared by the system back handler
    // and the header arrow, so both act alike. For example, with reportLoading true a back press
    // sets the warning holder to true and the dialog appears instead of leaving; with false it
    // calls onExit directly.
    val onBack = if (state.reportLoading) { {
        databaseUploadWarningDialog.value = true
    } } else { {
        onExit()
    } }
    BackHandler(onBack = onBack)

    // The content lambda ignores the scaffold's padding; insets come from windowSafesPadding on
    // the scaffold and spacing from the column's own 16dp padding.
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("screen_settings_report"),
        backgroundColor = MainTheme.colors.background,
        topBar = {
            SimpleHeader(
                title = stringResource(R.string.report),
                icon = painterResource(R.drawable.ic_arrow_back_black_24dp),
                onActionClick = onBack
            )
        },
    ) { _ ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The stored flag is captured, so confirming forwards exactly that value: a holder
            // value of true becomes onPostDb(true).
            confirmationDialogResId.value?.let { value ->
                LogSubmissionConfirmationDialog(
                    onDismissDialog,
                    onConfirm = {
                        onPostDb(value)
                    }
                )
            }
            // Any non-null value shows the dialog; the Boolean itself is not read.
            databaseUploadWarningDialog.value?.let {
                DatabaseUploadWarningDialog(
                    onDismissDialog,
                    onConfirm = {
                        uiScope.launch {
                            // Both calls run in one coroutine in this order, so the view model is
                            // asked to close the dialog before navigation leaves the screen.
                            onDismissDialog()
                            onExit()
                        }
                    }
                )
            }

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.settings_report),
                style = MainTheme.typography.faTag.copy(
                    color = MainTheme.colors.grey2,
                    textDirection = TextDirection.Content
                )
            )
            Spacer(Modifier.height(16.dp))
            // Tapping anywhere on the card starts a report with a default ReportModel, the same
            // model the shake path builds.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableNoRipple(onClick = {
                        onReport(ReportModel())
                    }),
                shape = MainTheme.shapes.round10,
                backgroundColor = MainTheme.colors.whiteFlexible,
            ) {
                InformationAlertPreferenceItem(
                    title = stringResource(R.string.report_title),
                    description = stringResource(R.string.report_description),
                    titleIcon = R.drawable.alert_circle,
                    endIcon = R.drawable.ic_back_button_black_24dp,
                    alertColor = MainTheme.colors.systemColorOrange
                )
            }
            Spacer(Modifier.height(24.dp))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.settings_shake_to_report_title),
                style = MainTheme.typography.faTag.copy(
                    color = MainTheme.colors.grey2,
                    textDirection = TextDirection.Content
                )
            )
            Spacer(Modifier.height(16.dp))
            // Tapping the card sends the negation of the current value, while the switch sends its
            // own new value through the same handler. Either way the shown value changes only once
            // the updated state comes back from the view model.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableNoRipple(onClick = {
                        onShakeToReportCheckedChange(!state.shakeToReport)
                    }),
                shape = MainTheme.shapes.round10,
                backgroundColor = MainTheme.colors.whiteFlexible,
            ) {
                SwitchPreferenceItem(
                    title = stringResource(R.string.settings_enable_shake_to_report),
                    description = null,
                    value = state.shakeToReport,
                    onValueChanged = onShakeToReportCheckedChange
                )
            }
            Spacer(Modifier.height(8.dp))
            // The explanation under the switch follows its current state, choosing the enabled or
            // disabled description.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(
                    if (state.shakeToReport)
                        R.string.settings_report_switch_enable_description
                    else R.string.settings_report_switch_disable_description
                ),
                style = MainTheme.typography.faTag.copy(
                    color = MainTheme.colors.grey2,
                    textDirection = TextDirection.Content
                ))
            Spacer(Modifier.height(16.dp))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.sendLogTitle),
                style = MainTheme.typography.faTag.copy(
                    color = MainTheme.colors.grey2,
                    textDirection = TextDirection.Content
                )
            )
            Spacer(Modifier.height(16.dp))
            // combinedClickable tells a tap from a long press: a tap calls onShowDialog(false) and
            // a long press calls onShowDialog(true). The handler receives only that flag; the
            // screen does not read it further.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .combinedClickable(
                        onClick = {
                            onShowDialog(false)
                        },
                        onLongClick = {
                            onShowDialog(true)
                        }),
                shape = MainTheme.shapes.round10,
                backgroundColor = MainTheme.colors.whiteFlexible,
            ) {
                InformationAlertPreferenceItem(
                    title = stringResource(R.string.sendLogButtonTitle),
                    description = stringResource(R.string.sendLogButtonDescription),
                    titleIcon = R.drawable.database,
                    endIcon = R.drawable.ic_back_button_black_24dp,
                    alertColor = MainTheme.colors.systemColorBlue
                )
            }
            Spacer(Modifier.height(8.dp))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.sendLogDescription),
                style = MainTheme.typography.faTag.copy(
                    color = MainTheme.colors.grey2,
                    textDirection = TextDirection.Content
                )
            )
        }
    }
}

/**
 * Asks for confirmation before sending logs, with confirm in blue and cancel in the error colour;
 * both actions come from the caller, so closing or posting is left to the view model handlers.
 */
@Composable
fun LogSubmissionConfirmationDialog(
    onDismissDialog: () -> Unit,
    onConfirm: () -> Unit
) {
    CustomAlertDialog(
        title = stringResource(R.string.sendLogButtonTitle),
        description = stringResource(R.string.sign_out_description),
        onConfirm = onConfirm,
        confirmText = stringResource(R.string.yes_send),
        onDismiss = onDismissDialog,
        dismissText = stringResource(R.string.cancel),
        confirmColor = MainTheme.colors.systemColorBlue,
        dismissColor = MainTheme.colors.error
    )
}

/**
 * Warns before leaving while reportLoading is true. Here leaving is the confirm action, shown in
 * the error colour, and staying on the screen is the dismiss action, shown in blue.
 */
@Composable
fun DatabaseUploadWarningDialog(
    onDismissDialog: () -> Unit,
    onConfirm: () -> Unit
) {
    CustomAlertDialog(
        title = stringResource(R.string.databaseUploadWarningDialogTitle),
        description = stringResource(R.string.databaseUploadWarningDialogDescription),
        onConfirm = onConfirm,
        confirmText = stringResource(R.string.yes_exit),
        onDismiss = onDismissDialog,
        dismissText = stringResource(R.string.no_back),
        confirmColor = MainTheme.colors.error,
        dismissColor = MainTheme.colors.systemColorBlue
    )
}
