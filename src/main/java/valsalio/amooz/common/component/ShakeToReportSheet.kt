/*
 * Builds the body of a shake-to-report sheet: a divider, a centred title, a description, a button
 * that reports a problem and a row that toggles shake-to-report. The toggle value lives only in
 * remembered local state, which starts at true. Each flip is passed to
 * onShakeToReportCheckedChange, but the caller never feeds a value back in. So the switch shows
 * true each time the sheet enters composition.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

@Composable
fun ShakeToReportSheet(
    onShakeToReportCheckedChange: (Boolean) -> Unit,
    onAction: () -> Unit,
) {
    // No parameter sets the start value. remember keeps it across recompositions, but it resets to
    // true once the sheet leaves composition and comes back.
    var checked by remember { mutableStateOf(true) }
    Column(
        modifier = Modifier
            .background(MainTheme.colors.background)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Divider(width = 24.dp, thickness = 2.dp)
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.sheet_report_title),
            modifier = Modifier.fillMaxWidth(),
            style = MainTheme.typography.faSubtitle1.copy(
                color = MainTheme.colors.grey1,
                textAlign = TextAlign.Center,
            ),
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.sheet_report_description),
            modifier = Modifier.fillMaxWidth(),
            style = MainTheme.typography.faTag.copy(
                color = MainTheme.colors.grey2,
                textAlign = TextAlign.End,
            ),
        )
        Spacer(Modifier.height(24.dp))
        // The button only forwards to onAction. Nothing here closes the sheet or changes the
        // toggle.
        RoundedButton(
            text = stringResource(R.string.report_problem),
            onClick = {
                onAction()
            },
        )
        Spacer(Modifier.height(24.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                // Clickable row without a ripple indication
                .composed {
                    // composed lets remember run inside the modifier chain, so the same
                    // interaction source survives recompositions of the row.
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = true,
                    ) {
                        // Both lines negate the value from before the flip. For example, if
                        // checked is true, the callback gets false and then checked becomes false.
                        // Swapping the two lines would send the caller the old value.
                        onShakeToReportCheckedChange(checked.not())
                        checked = checked.not()
                    }
                }.padding(bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // With a null onCheckedChange the switch has no click handling of its own, so taps
            // reach the row's clickable. This leaves one toggle path, and one tap cannot flip the
            // value twice.
            Switch(
                checked = checked,
                onCheckedChange = null,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MainTheme.colors.systemColorBlue,
                    checkedTrackColor = MainTheme.colors.systemColorBlue,
                    uncheckedThumbColor = MainTheme.colors.whiteFix,
                    uncheckedTrackColor = MainTheme.colors.grey3,
                ),
            )
            // weight(1f) gives the label all the width the switch leaves, so End alignment pushes
            // the text to the far edge.
            Text(
                text = stringResource(R.string.sheet_shake_to_report),
                modifier = Modifier.weight(1f),
                style = MainTheme.typography.faBody.copy(
                    color = MainTheme.colors.grey1,
                    textAlign = TextAlign.End,
                ),
            )
        }
    }
}
