/*
 * Renders one settings group as a card: a header row whose switch mirrors the group's display flag
 * and, when the group has options, an animated list of checkbox rows below it. The component keeps
 * no state of its own; every tap reports the flipped value through onDisplay or onCheckedChange,
 * and the card only changes once the caller passes in an updated GeneralSettingModel. Header and
 * option rows share one layout, with the toggle control at the start and the label filling the
 * remaining width.
 */
package valsalio.amooz.feature_settings.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Ltr
import valsalio.amooz.feature_settings.model.generalSetting.GeneralSettingModel
import valsalio.amooz.feature_settings.model.generalSetting.GeneralSettingOption
import valsalio.amooz.feature_settings.model.generalSetting.GeneralSettingType

/**
 * onCheckedChange defaults to a no-op, so a caller that omits it gets option rows that show their
 * state but do nothing when tapped.
 */
@Composable
fun GeneralSettingItems(
    modifier: Modifier = Modifier,
    style: TextStyle = MainTheme.typography.faBody,
    data: GeneralSettingModel,
    onDisplay: (GeneralSettingType, Boolean) -> Unit,
    onCheckedChange: (GeneralSettingOption, Boolean) -> Unit = { _, _ -> },
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = MainTheme.shapes.round10,
        backgroundColor = MainTheme.colors.whiteFlexible,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            Row(
                modifier = Modifier
                    .clickableNoRipple {
                        // The whole row is the tap target and sends the negated flag, e.g. display
                        // = true sends (group, false); the switch has a null onCheckedChange, so
                        // the tap is handled by the row.
                        onDisplay(data.group, !data.display)
                    }
                    .heightIn(min = 56.dp)
                    .padding(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Ltr {
                    Switch(
                        checked = data.display,
                        onCheckedChange = null,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = MainTheme.colors.systemColorBlue,
                            checkedTrackColor = MainTheme.colors.systemColorBlue,
                            uncheckedThumbColor = MainTheme.colors.whiteFix,
                            uncheckedTrackColor = MainTheme.colors.grey3,
                        )
                    )
                }

                // weight(1f) gives the label all width left after the switch, and TextAlign.End
                // places its text at the edge opposite the control.
                Text(
                    text = data.groupName,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End,
                    style = style,
                )
            }

            // This divider is shown only while the group is expanded and has options, so a
            // collapsed or empty group shows just the header; unlike the list below, it appears
            // and disappears without animation.
            if (data.display && data.options.isNotEmpty()) {
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = MainTheme.colors.border,
                    thickness = 1.dp,
                )
            }

            // With an empty option list, AnimatedVisibility is not composed at all, so toggling
            // display then changes only the switch.
            if (data.options.isNotEmpty())
                // Changes to data.display animate the option list in or out.
                AnimatedVisibility(data.display) {
                    Column {
                        data.options.forEachIndexed { index, options ->
                            if (index > 0) {
                                Divider(
                                    modifier = Modifier.fillMaxWidth(),
                                    color = MainTheme.colors.border,
                                    thickness = 1.dp,
                                )
                            }
                            Row(
                                modifier = Modifier
                                    .clickableNoRipple {
                                        // As in the header, the row reports the option's type with
                                        // the inverse of its current active value, and the
                                        // checkbox has a null onCheckedChange, so the tap is
                                        // handled by the row.
                                        onCheckedChange(options.type, !options.active)
                                    }
                                    .heightIn(min = 56.dp)
                                    .padding(start = 16.dp, end = 16.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Ltr {
                                    Checkbox(
                                        checked = options.active,
                                        onCheckedChange = null,
                                        colors = CheckboxDefaults.colors(
                                            checkedColor = MainTheme.colors.systemColorBlue,
                                            uncheckedColor = MainTheme.colors.grey3
                                        )
                                    )
                                }
                                Text(
                                    text = options.item ?: "",
                                    modifier = Modifier.weight(1f),
                                    textAlign = TextAlign.End,
                                    style = style,
                                )
                            }
                        }
                    }
                }
        }
    }
}
