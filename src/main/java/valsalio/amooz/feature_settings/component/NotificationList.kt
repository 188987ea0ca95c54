/*
 * Draws one notification group as a card: a header row with a switch and the group name, and an
 * animated list of option rows with checkboxes below it. Neither control keeps its own state. Each
 * shows a value read from the CheckRowModel and reports taps through the two callbacks, so the
 * caller must hand back an updated model before anything on screen changes.
 */
package valsalio.amooz.feature_settings.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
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
import valsalio.amooz.feature_settings.model.notifications.CheckRowModel
import valsalio.amooz.feature_settings.model.notifications.NotificationOption
import valsalio.amooz.feature_settings.model.notifications.NotificationType

/**
 * Stateless entry point, with a single `style` applied to both the group name and every option
 * label.
 */
@Composable
fun NotificationList(
    modifier: Modifier = Modifier,
    style: TextStyle = MainTheme.typography.faBody,
    data: CheckRowModel,
    onDisplay: (NotificationType, Boolean) -> Unit,
    onCheckedChange: (NotificationOption, Boolean) -> Unit
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = MainTheme.shapes.round10,
        backgroundColor = MainTheme.colors.whiteFlexible
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Row(
                modifier = Modifier
                    .clickableNoRipple {
                        // Sends the negated current value, so the caller gets the state the user
                        // wants: if display is true, a tap calls onDisplay(type, false).
                        onDisplay(data.type,!data.display)
                    }
                    .heightIn(min = 56.dp)
                    .padding(start = 16.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Ltr {
                    // With onCheckedChange null, the switch does not toggle on its own, so the
                    // row's click is the only toggle path and one tap is not handled twice.
                    Switch(
                        data.display,onCheckedChange = null,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = MainTheme.colors.systemColorBlue,
                            checkedTrackColor = MainTheme.colors.systemColorBlue,
                            uncheckedThumbColor = MainTheme.colors.whiteFix,
                            uncheckedTrackColor = MainTheme.colors.grey3
                        )
                    )
                }

                // Weight 1f gives the name all width the switch leaves free, and TextAlign.End
                // pushes the text to the edge opposite the switch.
                Text(
                    text = data.groupName,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End,
                    style = style
                )
            }
            // Option rows are composed only while display is true, and they animate in and out
            // when the caller flips that value.
            AnimatedVisibility(visible = data.display) {
                Column {
                    // A divider goes before each option, so the first one separates the header
                    // from the options. An empty options list shows nothing below the header.
                    data.options.forEach { options ->
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = MainTheme.colors.border,
                            thickness = 1.dp
                        )
                        Row(
                            modifier = Modifier
                                .clickableNoRipple {
                                    // Uses the same negation as the header, reporting the option's
                                    // type with the opposite of its current active flag.
                                    onCheckedChange(options.type,!options.active)
                                }
                                .heightIn(min = 56.dp)
                                .padding(start = 16.dp, end = 16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Ltr {
                                // A null onCheckedChange again leaves the row click as the only
                                // way to toggle, so the checkbox only shows options.active.
                                Checkbox(
                                    options.active,
                                    onCheckedChange = null,
                                    colors = CheckboxDefaults.colors(
                                        checkedColor = MainTheme.colors.systemColorBlue,
                                        uncheckedColor = MainTheme.colors.grey3
                                    )
                                )
                            }

                            // A null item shows as empty text. The row still keeps its 56dp
                            // minimum height and its checkbox.
                            Text(
                                text = options.item ?: "",
                                modifier = Modifier.weight(1f),
                                textAlign = TextAlign.End,
                                style = style
                            )
                        }
                    }
                }
            }
        }
    }
}
