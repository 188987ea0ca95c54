/*
 * Provides two Material buttons that share the same elevation, rounded shape and light primary
 * background. Each shows a localized label, an 8 dp gap and then a primary-tinted icon. Only the
 * string and drawable resources differ, and the caller's onClick and modifier pass straight
 * through to Button. A third composable renders the speak button with a click handler that does
 * nothing.
 */
package valsalio.amooz.feature_shared.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

@Composable
fun CantSpeakButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier,
        elevation = ButtonDefaults.elevation(3.dp, 3.dp, 3.dp, 3.dp, 3.dp),
        shape = MainTheme.shapes.round8,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MainTheme.colors.primaryMinimum,
        )
    ) {
        Text(
            text = stringResource(R.string.question_speak_cant_talk_now),
            style = MainTheme.typography.faTag.copy(color = MainTheme.colors.primary)
        )
        // Keeps the label and the icon 8 dp apart inside the button's row content.
        Spacer(modifier = Modifier.width(8.dp))
        Icon(
            painter = painterResource(R.drawable.voice_over_off_black_24dp),
            contentDescription = "",
            tint = MainTheme.colors.primary
        )
    }
}
@Composable
fun CantListenButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier,
        elevation = ButtonDefaults.elevation(3.dp, 3.dp, 3.dp, 3.dp, 3.dp),
        shape = MainTheme.shapes.round8,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MainTheme.colors.primaryMinimum,
        )
    ) {
        Text(
            text = stringResource(R.string.question_listen_tap_speaker_cant_listen_now),
            style = MainTheme.typography.faTag.copy(color = MainTheme.colors.primary)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Icon(
            painter = painterResource(R.drawable.hearing_disabled_black_24dp),
            contentDescription = "",
            tint = MainTheme.colors.primary
        )
    }
}
/**
 * Calls CantSpeakButton with an empty trailing lambda, so clicking it runs no action.
 */
@Composable
fun CantSpeakButto() {
    CantSpeakButton {

    }
}
