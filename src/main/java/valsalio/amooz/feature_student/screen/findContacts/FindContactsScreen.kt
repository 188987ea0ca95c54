/*
 * Builds the contacts-permission screen as three chained composables: the public entry gets a Hilt
 * view model, the internal overload reads its state and maps each callback to a view model method,
 * and the stateless overload draws the UI and reacts to state changes. Data flows in a loop: a
 * granted permission calls getContactsFromPhonebook, a non-null contactModels triggers goOn, and a
 * non-null response sets OnPermissionState.onPermission and calls onExit. PermissionDialog wraps
 * CustomAlertDialog with the settings prompt texts.
 */
package valsalio.amooz.feature_student.screen.findContacts

import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import io.sentry.compose.SentryModifier.sentryTag
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.CustomAlertDialog
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_student.screen.suggestedFriends.OnPermissionState

@Composable
fun FindContactsScreen(
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit
) {
    // hiltViewModel ties the instance to the current ViewModelStoreOwner, so recomposition reuses
    // the same view model instead of creating a new one.
    val findContactsViewModel = hiltViewModel<FindContactsViewModel>()
    FindContactsScreen(
        viewModel = findContactsViewModel,
        onOpenCrisp = onOpenCrisp,
        onExit = onExit,
    )
}

@Composable
internal fun FindContactsScreen(
    viewModel: FindContactsViewModel,
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit
) {
    // Because state is a delegated property, the retry lambda reads the current value when
    // clicked. Retry repeats only the failed step: if contacts were already loaded it calls goOn
    // again; otherwise it reloads the phonebook.
    val state by viewModel.state.rememberStateWithLifecycle()
    FindContactsScreen(
        state = state,
        onExit = onExit,
        onOpenCrisp = onOpenCrisp,
        getContactsFromPhonebook = { viewModel.getContactsFromPhonebook() },
        goOn = { viewModel.goOn() },
        onRetryClick = {
            if (state.contactModels != null) viewModel.goOn() else viewModel.getContactsFromPhonebook()
        },
        openPermissionSetting = { viewModel.openPermissionSetting() },
        openPermissionDialog = { viewModel.openPermissionDialog() },
        closePermissionDialog = { viewModel.closePermissionDialog() },
    )
}

@Composable
fun FindContactsScreen(
    state: FindContactsState,
    onExit: () -> Unit,
    onOpenCrisp: () -> Unit,
    getContactsFromPhonebook: () -> Unit,
    goOn: () -> Unit,
    onRetryClick: () -> Unit,
    openPermissionSetting: () -> Unit,
    openPermissionDialog: () -> Unit,
    closePermissionDialog: () -> Unit,
) {
    // Reports a screen view under the name "contact_request_permission" with type "interface".
    TrackScreenViewEvent("contact_request_permission", "interface")

    // The composition result is not used here; it is passed to the content as compositionDelegate
    // for the animation.
    val compositionResult = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.lottie_file_permission_contacts)
    )

    val context = LocalContext.current

    // The text is resolved here during composition because the onResult callback is not composable
    // and cannot call stringResource.
    val permissionDescription = stringResource(R.string.permission_short_description)
    // Registers a single-permission request launcher. If permission is granted, contacts are
    // loaded. If it is denied, only a short toast appears, and the state does not change.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            if (isGranted) {
                getContactsFromPhonebook()
            } else {
                Toast.makeText(context, permissionDescription, Toast.LENGTH_SHORT).show()
            }
        }
    )

    // Keyed on the contactModels reference, so the effect restarts whenever a new list arrives. It
    // calls goOn once for each distinct non-null value and does nothing while the value is null,
    // as it is before loading.
    LaunchedEffect(state.contactModels) {
        if (state.contactModels != null)
            goOn()
    }
    // The global flag is set before onExit, so it is already true when this screen is left.
    LaunchedEffect(state.response) {
        if (state.response != null) {
            OnPermissionState.onPermission = true
            onExit()
        }
    }

    // Reassigns the shared detector's handler on every recomposition. A shake calls the received
    // callback with a new, default ReportModel.
    LocalShakeDetectorProvider.current.apply {
        dataShakeDetected = { it(ReportModel()) }
    }
    // The scaffold shows loading and error states from loadingBoxState, and its retry button uses
    // the step-aware onRetryClick.
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.background)
            .windowInsetsPadding(WindowInsets.navigationBars)
            .sentryTag("screen_find_contacts"),
        backgroundColor = MainTheme.colors.background,
        loadingBoxState = state.loadingBoxState,
        onRetryClick = onRetryClick,
        onOpenCrisp = onOpenCrisp
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this area all height left in the Column. verticalScroll lets
            // content taller than that area scroll instead of being clipped.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
            ) {
                // ConstraintLayoutContent returns a composable function, which the trailing ()
                // calls at once. The remembered tracker keeps the same state object across
                // recompositions.
                ConstraintLayoutContent(
                    contentTracker = remember { mutableStateOf(Unit) },
                    scope = this,
                    state = state,
                    closePermissionDialog = closePermissionDialog,
                    openPermissionSetting = openPermissionSetting,
                    compositionDelegate = compositionResult,
                    context = context,
                    launcher = permissionLauncher,
                    getContactsFromPhonebook = getContactsFromPhonebook,
                    openPermissionDialog = openPermissionDialog,
                    onExit = onExit,
                )()
            }
        }
    }
}

/**
 * Confirm and dismiss are forwarded unchanged to onConfirm and onDismissDialog. The dialog does
 * not change any state itself.
 */
@Composable
fun PermissionDialog(
    onDismissDialog: () -> Unit,
    onConfirm: () -> Unit
) {
    CustomAlertDialog(
        title = stringResource(R.string.app_setting),
        description = stringResource(R.string.permission_short_description),
        confirmText = stringResource(R.string.goOn),
        dismissText = stringResource(R.string.later),
        confirmColor = MainTheme.colors.systemColorBlue,
        dismissColor = MainTheme.colors.grey3,
        onConfirm = onConfirm,
        onDismiss = onDismissDialog
    )
}
