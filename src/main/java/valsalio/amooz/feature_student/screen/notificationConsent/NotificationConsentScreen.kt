package valsalio.amooz.feature_student.screen.notificationConsent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme

/**
 * Asks the student to let the app send notifications. Opened after a lesson (then it continues to
 * the daily quest progress) or from the notification settings (then it goes back).
 */
@Composable
fun NotificationConsentScreen(
    navToDailyQuest: () -> Unit,
    navBack: () -> Unit,
) {
    val viewModel = hiltViewModel<NotificationConsentViewModel>()
    NotificationConsentScreen(viewModel = viewModel, navToDailyQuest = navToDailyQuest, navBack = navBack)
}

@Composable
internal fun NotificationConsentScreen(
    viewModel: NotificationConsentViewModel,
    navToDailyQuest: () -> Unit,
    navBack: () -> Unit,
) {
    val state by viewModel.state.rememberStateWithLifecycle()
    // Set by the view model's actions; the dialog below shows while it is true.
    val allowOpenPermissionDialog = remember { mutableStateOf(false) }
    TrackScreenViewEvent("notification_consent", "interface")
    LaunchedEffect(Unit) {
        viewModel.uiAction.collect(
            NotificationConsentScreenLambda911(state, navBack, navToDailyQuest, allowOpenPermissionDialog)
        )
    }
    // Leaving without allowing takes the same way as the view model's Continue.
    val onContinue = {
        if (state.isFromNotificationSettings) navBack() else navToDailyQuest()
    }
    BaseScaffold(backgroundColor = MainTheme.colors.background) { _ ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.notification_consent_title),
                modifier = Modifier.fillMaxWidth(),
                style = MainTheme.typography.faSubtitle1.copy(
                    color = MainTheme.colors.grey1,
                    textDirection = TextDirection.Content,
                ),
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.notification_consent_description_farsi),
                modifier = Modifier.fillMaxWidth(),
                style = MainTheme.typography.faBody.copy(
                    color = MainTheme.colors.grey3,
                    textDirection = TextDirection.Content,
                ),
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(24.dp))
            RoundedButton(
                text = stringResource(R.string.allow),
                backgroundColor = MainTheme.colors.primary,
                onClick = { viewModel.openPermissionDialog() },
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.later),
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 12.dp)
                    .clickableNoRipple(onClick = onContinue),
                style = MainTheme.typography.faBody.copy(color = MainTheme.colors.systemColorBlue),
            )
        }
        NotificationConsentScreenLambda1111(
            closePermissionDialog = { viewModel.closePermissionDialog() },
            state = state,
            onExit = navBack,
            navigateToDailyQuestProgress = navToDailyQuest,
            openPermissionSetting = viewModel::openPermissionSetting,
            allowOpenPermissionDialog = allowOpenPermissionDialog,
        )()
    }
}
