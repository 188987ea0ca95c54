package valsalio.amooz.feature_settings.screen.report

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Ltr

/**
 * A settings row: icon and title in alertColor, the description under them, and endIcon at the
 * end. The click belongs to the card around it.
 */
@Composable
internal fun InformationAlertPreferenceItem(
    title: String,
    description: String?,
    @DrawableRes titleIcon: Int,
    @DrawableRes endIcon: Int,
    alertColor: Color,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(titleIcon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(alertColor)
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = title,
                    style = MainTheme.typography.faBody.copy(color = alertColor, textDirection = TextDirection.Content)
                )
            }
            description?.let {
                Spacer(Modifier.size(8.dp))
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    style = MainTheme.typography.faTag.copy(color = MainTheme.colors.grey2, textDirection = TextDirection.Content)
                )
            }
        }
        Spacer(Modifier.width(8.dp))
        Image(
            painter = painterResource(endIcon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(MainTheme.colors.icon2)
        )
    }
}

/**
 * A settings row with a title, an optional description and a switch showing value; the switch
 * reports its new value through onValueChanged.
 */
@Composable
internal fun SwitchPreferenceItem(
    title: String,
    description: String?,
    value: Boolean,
    onValueChanged: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = MainTheme.typography.faBody.copy(textDirection = TextDirection.Content))
            description?.let {
                Text(text = it, style = MainTheme.typography.faTag.copy(color = MainTheme.colors.grey2, textDirection = TextDirection.Content))
            }
        }
        Ltr {
            Switch(
                checked = value,
                onCheckedChange = onValueChanged,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MainTheme.colors.systemColorBlue,
                    checkedTrackColor = MainTheme.colors.systemColorBlue,
                    uncheckedThumbColor = MainTheme.colors.whiteFix,
                    uncheckedTrackColor = MainTheme.colors.grey3
                )
            )
        }
    }
}
