/*
 * Defines a composable for an AnimatedVisibilityScope that draws the common Divider with a 1 dp
 * shadow in the theme's round2 shape; at nonzero elevation the shadow also clips to that shape.
 */
package valsalio.amooz.feature_student.screen.suggestedFriends

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.theme.MainTheme

@Suppress("ktlint")
internal val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
    Divider(
        Modifier.shadow(
            1.dp,
            MainTheme.shapes.round2
        )
    )
}
