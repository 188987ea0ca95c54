/*
 * Continue button for the top-winners screen, called from inside an animated-visibility block and
 * drawn in the theme's primary colour.
 */
package valsalio.amooz.feature_competition.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import valsalio.amooz.common.R
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.theme.MainTheme

@Composable
internal fun AnimatedVisibilityScope.TopWinnersContinueButton(onContinue: () -> Unit) {
    // The click goes straight to onContinue with no extra logic.
    RoundedButton(
        text = stringResource(R.string.goOn),
        backgroundColor = MainTheme.colors.primary,
        onClick = onContinue,
    )
}
