/*
 * Shows a centered warning sheet with an error animation, a title, a continue button and a "do not
 * show again" link, and reports a screen view when it appears. The sheet keeps no state and
 * decides nothing: each tap is passed straight to one of the two callbacks, and the caller must
 * close the sheet or store the choice.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import valsalio.amooz.common.R
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme

/**
 * Both callbacks default to no-ops, so a caller that leaves one out gets a control that does
 * nothing when tapped.
 */
@Composable
fun VpnAlarmSheet(
    onGoOn: ()->Unit = {},
    onDoNotShowAgain: ()->Unit = {},
) {
    // Fixed name and class values mean every use of this sheet is reported under the same
    // identifiers.
    TrackScreenViewEvent(screenName = "vpn_warning", screenClass = "bottom_sheet")
    Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(8.dp))
        // The composition loads asynchronously, so value is null at first and nothing is drawn.
        // The fixed 150dp size keeps the text below from shifting once it loads.
        LottieAnimation(
            rememberLottieComposition(
                LottieCompositionSpec.RawRes(
                    R.raw.lottie_error,
                )
            ).value,
            modifier = Modifier.size(150.dp),
            contentScale = ContentScale.FillBounds
        )
        Text(
            text = stringResource(id = R.string.vpnAlarmTitle),
            style = MainTheme.typography.faSubtitle1.copy(
                textAlign = TextAlign.Center,
                color = MainTheme.colors.grey1
            ),
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth()
        )
        Spacer(Modifier.height(8.dp))
        RoundedButton(
            text = stringResource(R.string.goOn),
            onClick = { onGoOn() }
        )
        // fillMaxWidth comes before clickableNoRipple, so the whole padded row is the tap target,
        // not just the text.
        Text(
            text = stringResource(id = R.string.doNotShowAgain),
            style = MainTheme.typography.button.copy(
                textAlign = TextAlign.Center,
                color = MainTheme.colors.systemColorBlue
            ),
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth()
                .clickableNoRipple(onClick = onDoNotShowAgain)
        )
        Spacer(Modifier.height(8.dp))
    }
}
