/*
 * Shows the one-time-code verification step of registration. Everything displayed is read from the
 * passed RegisterState, and every user action is handed to one of the three callbacks instead of
 * changing anything here. The caller owns the state: typed digits go out through onNewUserOTP and
 * appear only once the caller feeds userOtpValue back. Likewise, the error text appears only once
 * the caller sets otpResult. The value of remainingTime decides whether a countdown or a resend
 * button is shown, so the caller must count it down to zero for resend to appear.
 */
package valsalio.amooz.feature_registration.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BlueTextButton
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.toTimeFormat
import valsalio.amooz.feature_registration.component.OtpInput

/**
 * Builds the screen from a freshly constructed RegisterState with callbacks that do nothing, so
 * taps and typing have no visible effect.
 */
@Composable
private fun OTPScreenPreview() {
    OTPScreen(
        state = RegisterState(),
        sendNewOtp = {},
        onNewUserOTP = {},
        onExit = {},
    )
}


@Composable
internal fun OTPScreen(
    state: RegisterState,
    sendNewOtp: () -> Unit,
    onNewUserOTP: (String) -> Unit,
    onExit: () -> Unit,
) {
    // Used by both exit paths to take focus away from the code input before the screen is left.
    val focusManager = LocalFocusManager.current
    // This scope is cancelled when the screen leaves composition, so if that happens within the
    // 300 ms pause, onExit is never called.
    val coroutineScope = rememberCoroutineScope()

    TrackScreenViewEvent(
        screenName = "verification_code",
        screenClass = "interface"
    )

    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(36.dp))
        // The back arrow exits only after a delay, while the edit-number button below calls onExit
        // straight away.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_back_black_24dp),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.End)
                .clickableNoRipple {
                    focusManager.clearFocus()
                    // Short pause after clearing focus before leaving the screen
                    coroutineScope.launch {
                        delay(300)
                        onExit()
                    }
                }
                .padding(8.dp)
        )
        Spacer(Modifier.height(0.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.verificationCode),
            style = MainTheme.typography.faHeader.copy(
                textDirection = TextDirection.Content,
                textAlign = TextAlign.Center
            ),
        )
        Spacer(Modifier.height(48.dp))
        // The phone number from state is inserted into the localized message as its format
        // argument.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.enterYourVerificationCode, state.phoneNumber),
            style = MainTheme.typography.faBody.copy(
                textDirection = TextDirection.Content,
                textAlign = TextAlign.Center
            ),
        )

        Spacer(Modifier.height(16.dp))
        BlueTextButton(
            text = stringResource(R.string.editNumber),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onClick = {
                focusManager.clearFocus()
                onExit()
            }
        )
        Spacer(Modifier.height(24.dp))

        // Each change is forwarded unfiltered, and the field shows the error look only while
        // otpResult equals OTPResult.Wrong.
        OtpInput(
            value = state.userOtpValue,
            isError = state.otpResult == OTPResult.Wrong,
            onValueChange = {
                onNewUserOTP(it)
            }
        )
        Spacer(Modifier.height(18.dp))

        // This Text is always present and shows an empty string when there is no error, so the
        // elements below keep their position. The test tag lets UI tests find the message.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("OTP_INPUT_ERROR"),
            text = if (state.otpResult == OTPResult.Wrong) stringResource(R.string.wrongVerificationCode) else "",
            style = MainTheme.typography.faBody.copy(
                color = MainTheme.colors.error,
                textDirection = TextDirection.Content,
                textAlign = TextAlign.Center
            ),
        )
        Spacer(Modifier.height(8.dp))

        // A positive remainingTime shows the countdown, and exactly zero shows the resend button
        // instead. For example, a value of 45 shows the countdown and hides resend. A negative
        // value shows neither.
        if (state.remainingTime > 0)
            Row(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The time text gets a space on each side to separate it from the neighbouring
                // label.
                Text(
                    text = " ${state.remainingTime.toTimeFormat()} ",
                    style = MainTheme.typography.faTag.copy(
                        textDirection = TextDirection.Content,
                        textAlign = TextAlign.Center
                    ),
                )
                Text(
                    text = stringResource(R.string.verificationRemainingTime),
                    style = MainTheme.typography.faTag.copy(
                        textDirection = TextDirection.Content,
                        textAlign = TextAlign.Center
                    ),
                )
            }
        if (state.remainingTime == 0)
            // The screen does not reset the countdown itself, so the button stays visible until
            // the caller raises remainingTime above zero again.
            BlueTextButton(
                text = stringResource(R.string.resendVerificationCode),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .testTag("RE_SEND_OTP_REQUEST"),
                onClick = sendNewOtp,
            )
    }
}
