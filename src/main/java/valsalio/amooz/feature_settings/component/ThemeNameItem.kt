/*
 * Renders one theme choice as a full-width row: a title followed by a radio button. The whole row
 * is the click target and calls the caller's onClick, while the button only shows the selected
 * flag passed in, so the caller holds the selection state.
 */
package valsalio.amooz.feature_settings.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme

@Composable
fun ThemeNameItem(
    modifier: Modifier = Modifier,
    title: String,
    style: TextStyle = MainTheme.typography.faBody,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    // Padding comes before the clip and click modifiers, so the vertical gap stays outside the
    // rounded, clickable area.
    Row(
        modifier = modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth()
            .clip(MainTheme.shapes.round3)
            .clickableNoRipple { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the title all width the spacer and button leave, and End alignment
        // pushes it toward the button.
        Text(
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.End,
            text = title,
            style = style
        )
        Spacer(modifier = Modifier.width(8.dp))
        // A null onClick leaves taps to the row's handler, so each tap reaches onClick once.
        RadioButton(
            selected = selected,
            onClick = null,
            colors = RadioButtonDefaults.colors(
                selectedColor = MainTheme.colors.systemColorBlue,
                unselectedColor = MainTheme.colors.icon2,
                disabledColor = MainTheme.colors.systemColorBlue
            )
        )
    }
}
