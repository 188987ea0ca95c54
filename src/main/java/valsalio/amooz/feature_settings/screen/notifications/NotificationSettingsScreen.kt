package valsalio.amooz.feature_settings.screen.notifications

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_settings.component.NotificationList

/**
 * Notification settings: one card per notification type (streak, conversation) with its push,
 * email and SMS channels. Without the system permission the push channels show off and a button
 * leads to the consent screen (onConsent). Leaving syncs the settings.
 */
@Composable
fun NotificationSettingsScreen(
    onConsent: () -> Unit,
    onBack: () -> Unit,
) {
    val viewModel = hiltViewModel<NotificationSettingsViewModel>()
    val state by rememberStateWithLifecycle(viewModel.state)
    val context = LocalContext.current
    LocalShakeDetectorProvider.current.dataShakeDetected = { it(ReportModel()) }
    TrackScreenViewEvent("notifications", "settings")
    LaunchedEffect(Unit) {
        viewModel.getData(NotificationManagerCompat.from(context).areNotificationsEnabled())
    }
    // Coming back from the consent screen or the system settings may have changed the permission.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onCheckPermission(NotificationManagerCompat.from(context).areNotificationsEnabled())
    }
    val exit = {
        viewModel.syncAppSetting()
        onBack()
    }
    BackHandler(onBack = exit)
    BaseScaffold(
        modifier = Modifier.background(MainTheme.colors.whiteFlexible),
        backgroundColor = MainTheme.colors.background,
        loadingBoxState = state.loadingBoxState,
        topBar = {
            SimpleHeader(
                title = stringResource(R.string.notifications_and_reminders),
                icon = painterResource(R.drawable.ic_arrow_back_black_24dp),
                onActionClick = exit
            )
        },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            if (!state.hasPermission) {
                Spacer(Modifier.height(16.dp))
                RoundedButton(
                    text = stringResource(R.string.notification),
                    onClick = onConsent
                )
            }
            state.data.forEach { row ->
                Spacer(Modifier.height(24.dp))
                Text(
                    text = row.title,
                    modifier = Modifier.fillMaxWidth(),
                    style = MainTheme.typography.faTag.copy(textDirection = TextDirection.Content)
                )
                Spacer(Modifier.height(16.dp))
                NotificationList(
                    data = row,
                    onDisplay = viewModel::onDisplay,
                    onCheckedChange = { option, checked -> viewModel.onCheckedChange(row.type, option, checked) }
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = row.description,
                    modifier = Modifier.fillMaxWidth(),
                    style = MainTheme.typography.faTag.copy(color = MainTheme.colors.grey2, textDirection = TextDirection.Content)
                )
            }
            Spacer(Modifier.height(24.dp))
        }
    }
}
