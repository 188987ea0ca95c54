/*
 * Holds reusable composable lambdas for the feedback chain guide: a cropped 168 dp fire image and
 * two centred grey body texts taken from string resources. The two text lambdas take an
 * AnimatedVisibilityScope receiver, so they fit as content blocks for AnimatedVisibility, though
 * they never use the scope. Keeping them as fields of an object lets callers pass the same lambda
 * instances on each composition.
 */
package valsalio.amooz.feature_student.screen.feedbackChainGuide

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.grayMatrix

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsFeedbackChainGuideScreenKt {
    // Fire icon, drawn grey when the chain is broken
    internal val lambda_1: @Composable ((isBroken: Boolean) -> Unit) = { isBroken ->
        Image(
            painter = painterResource(R.drawable.ic_fire),
            null,
            modifier = Modifier.size(168.dp, 168.dp),
            contentScale = ContentScale.Crop,
            colorFilter = if (isBroken) {
                // The grayMatrix() colour filter applies only when isBroken is true.
                grayMatrix()
            } else {
                // With no filter, the fire drawable keeps its own colours.
                null
            },
        )
    }

    /**
     * TextDirection.Content sets the direction from the string itself, so right-to-left text lays
     * out correctly while staying centred.
     */
    internal val lambda_2: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.chain_guide_title),
            style = MainTheme.typography.faBody
                .copy(
                    color = MainTheme.colors.grey1,
                    textDirection = TextDirection.Content
                ),
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Uses the same style as the title but shows the broken-chain string, so any style change has
     * to be made in both lambdas.
     */
    internal val lambda_3: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.chain_guide_broke),
            style = MainTheme.typography.faBody
                .copy(
                    color = MainTheme.colors.grey1,
                    textDirection = TextDirection.Content
                ),
            textAlign = TextAlign.Center,
        )
    }
}
