package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.composed
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import valsalio.amooz.common.R
import valsalio.amooz.common.component.AIButton
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme

/**
 * enabled defaults to false, so callers must pass true for the button to be shown enabled.
 */
@Composable
fun MediaCastAIButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    action: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
    ) {
        AIButton(
            modifier = Modifier
                .iif(enabled) {
                    this
                }
                .fillMaxWidth()
                .background(
                    MainTheme.colors.whiteFlexible,
                    MainTheme.shapes.round10
                ),
            text = stringResource(R.string.askFromAI),
            enabled = enabled,
            onClick = action
        )
    }
}

@Composable
fun ColumnScope.RetryLoadingCookedText(
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit
) {
    // The delegated composition is null until the raw resource is parsed, and LottieAnimation
    // draws nothing for it until then.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.lottie_error)
    )
    Column(
        modifier = modifier
            .fillMaxWidth()
            .weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .size(150.dp)
                .scale(1f),
            contentScale = ContentScale.FillBounds
        )
        Spacer(modifier = Modifier.height(8.dp))
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.loading_title_error),
            style = MainTheme.typography.faSubtitle1
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.loading_description_error),
            style = MainTheme.typography.faTag
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Padding comes before the click modifier, so the 16dp margin around the row does not
        // respond to taps. Only the text and icon area does.
        Row(
            modifier = modifier
                .padding(16.dp)
                // Click handling without a ripple indication
                .composed {
                    // Because remember runs inside composed, each use of this modifier keeps its
                    // own interaction source across recompositions.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onRetryClick
                    )
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.loading_retry),
                style = MainTheme.typography.button.copy(
                    color = MainTheme.colors.systemColorBlue
                )
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The icon has no content description because the retry text beside it already labels
            // the action for accessibility.
            Image(
                painter = painterResource(R.drawable.ic_retry_blue_18dp),
                contentDescription = null
            )
        }
    }
}
