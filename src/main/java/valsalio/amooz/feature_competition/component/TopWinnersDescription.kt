/*
 * Centred, full-width description text for the top-winners screen, called from inside an
 * animated-visibility block.
 */
package valsalio.amooz.feature_competition.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

@Composable
internal fun AnimatedVisibilityScope.TopWinnersDescription(
    description: String?,
    descriptionStyle: TextStyle
) {
    // A null description is shown as empty text rather than skipping the Text call.
    Text(
        text = description.orEmpty(),
        modifier = Modifier
            .fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = descriptionStyle,
    )
}
