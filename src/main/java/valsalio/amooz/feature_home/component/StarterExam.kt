/*
 * Renders a tappable exam card: a title and a two-line hint on one side and a looping, rotated
 * rocket animation on the other. When loading is true, a translucent overlay with a spinner is
 * drawn over the whole card, and both tap and long-press report true to onClick.
 */
package valsalio.amooz.feature_home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.combinedClickableWithDelay
import valsalio.amooz.common.theme.MainTheme

/**
 * The caller's modifier goes on the inner Row, not the outer Box, so padding or size passed in
 * also sets the area the loading overlay covers.
 */
@Composable
fun StarterExam(
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    onClick: (Boolean) -> Unit,
) {
    Box {
        // The composition loads asynchronously, so result.value is null at first and the animation
        // slot stays empty until the file is parsed.
        val result = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.gif_rocket))
        // Background and click handling come before padding, so the 16dp inner margin is both
        // tinted and clickable. Both gestures pass true, so onClick cannot tell a tap from a
        // long-press.
        Row(
            modifier = modifier
                .background(
                    MainTheme.colors.accent1Light.copy(alpha = .3f),
                    MainTheme.shapes.round10,
                )
                .fillMaxWidth()
                .combinedClickableWithDelay(onLongClick = { onClick(true) }) { onClick(true) }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text only the width left after the 16dp spacer and the 72dp
            // animation, so long text ellipsizes instead of pushing the animation out.
            Column(modifier = Modifier
                .weight(1f)
                .fillMaxWidth()) {
                Text(
                    text = stringResource(R.string.exam),
                    modifier = Modifier.fillMaxWidth(),
                    style = MainTheme.typography.faSubtitle1.copy(
                        color = MainTheme.colors.grey1,
                        textDirection = TextDirection.ContentOrRtl,
                    ),
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.finish_exam_to_reach_level),
                    modifier = Modifier.fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MainTheme.typography.faTag.copy(
                        color = MainTheme.colors.grey2,
                        textDirection = TextDirection.ContentOrRtl,
                    ),
                )
            }
            Spacer(Modifier.width(16.dp))
            // Scale and rotate apply only at draw time, so layout still reserves 72dp while the
            // art is drawn 1.2 times larger and may spill past that box. Int.MAX_VALUE iterations
            // keep it looping.
            LottieAnimation(result.value, Modifier
                .size(72.dp)
                .scale(1.2f)
                .rotate(45f),
                iterations = Int.MAX_VALUE)
        }
        // The overlay comes after the Row in the Box, so it draws on top. matchParentSize fits it
        // to the Row without changing how the Box is measured.
        if (loading) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(MainTheme.colors.whiteTransparent),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = MainTheme.colors.systemColorBlue,
                    strokeWidth = 2.dp,
                )
            }
        }
    }

}
