/*
 * Lays out an optional slow-speed voice button and a normal-speed voice button side by side. Each
 * button is drawn by VoicePlayer with its own state, icons, colors, size and click handler. The
 * caller owns both VoicePlayerState objects and whatever playback the click callbacks start. This
 * composable only arranges the two buttons.
 */
package valsalio.amooz.feature_question.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shared.R
import valsalio.amooz.feature_shared.model.VoicePlayerState

@Composable
fun DualVoicePlayer(
    modifier: Modifier = Modifier,
    normalPlayerState: VoicePlayerState,
    slowPlayerState: VoicePlayerState,
    normalPlayIcon: Painter = painterResource(R.drawable.ic_play_arrow_black_24dp),
    normalPauseIcon: Painter = painterResource(R.drawable.ic_pause_black_24dp),
    slowShowIcon: Boolean = true,
    slowSpeedIcon: Painter = painterResource(R.drawable.ic_speed_24dp),
    slowPauseIcon: Painter = painterResource(R.drawable.ic_pause_black_24dp),
    normalShowIcon: Boolean = true,
    normalPrimary: Color = MainTheme.colors.primary,
    slowPrimary: Color = MainTheme.colors.primary,
    normalWhite: Color = MainTheme.colors.whiteFix,
    slowWhite: Color = MainTheme.colors.whiteFix,
    normalFlag: Boolean = false,
    slowFlag: Boolean = false,
    normalSize: Dp = 64.dp,
    slowSize: Dp = 48.dp,
    normalOnClick: () -> Unit = {},
    slowOnClick: () -> Unit = {},
    showSlowPlayer: Boolean= true
) {
    // Centring on both axes keeps buttons of different sizes lined up on their midpoints. With the
    // defaults, the 48dp slow button sits vertically centred beside the 64dp normal one.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When showSlowPlayer is false, the slow button and its spacer are both skipped, so the
        // normal button stands alone in the centre. slowPlayerState must still be passed, but it
        // is not read.
        if (showSlowPlayer) {
            // The slow button's idle icon comes from slowSpeedIcon rather than a play arrow.
            // slowPrimary fills its background and slowWhite draws its progress.
            VoicePlayer(
                state = slowPlayerState,
                playRes = slowSpeedIcon,
                pauseRes = slowPauseIcon,
                showPlayPauseRes = slowShowIcon,
                backgroundColor = slowPrimary,
                progressColor = slowWhite,
                size = slowSize,
                onClick = slowOnClick,
            )
            // The spacer sits inside the condition, so no stray 16dp gap remains when the slow
            // button is hidden.
            Spacer(Modifier.width(16.dp))
        }
        // The normal button is always drawn and comes after the slow one in the row's layout
        // direction.
        VoicePlayer(
            state = normalPlayerState,
            playRes = normalPlayIcon,
            pauseRes = normalPauseIcon,
            showPlayPauseRes = normalShowIcon,
            backgroundColor = normalPrimary,
            progressColor = normalWhite,
            size = normalSize,
            onClick = normalOnClick,
        )
    }
}
