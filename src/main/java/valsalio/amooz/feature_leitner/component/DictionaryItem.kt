/*
 * Renders a 32dp rounded chip that shows either an icon or a centered text label and reports taps
 * through onClicked. When isPrimary is set, the chip gets a tinted background and a blue border.
 * The text style is chosen by whether the label's first word is English.
 */
package valsalio.amooz.feature_leitner.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.isFirstWordInEnglish

@Composable
fun DictionaryItem(
    modifier: Modifier = Modifier,
    text: String? = null,
    @DrawableRes iconRes: Int? = null,
    isPrimary: Boolean = false,
    onClicked: () -> Unit){
    // The caller's modifier is chained last with then, after the built-in height, background,
    // border, clip, padding and click handling. The click handler follows the 8dp padding, so it
    // covers the padded inner area.
    Box(modifier = Modifier
        .height(32.dp)
        .background(
            color = if (isPrimary)MainTheme.colors.primaryMinimum else MainTheme.colors.whiteFlexible,
            shape = MainTheme.shapes.round5
        )
        .iif(isPrimary){
            border(1.dp, color = MainTheme.colors.systemColorBlue, shape = MainTheme.shapes.round5)
        }
        .clip(MainTheme.shapes.round5)
        .padding(8.dp)
        .clickableNoRipple(
            onClick = onClicked
        )
        .then(modifier),
        contentAlignment = Alignment.Center) {
        // An icon takes precedence: text is drawn only when iconRes is null, so passing both shows
        // just the icon.
        iconRes?.let {
            Icon(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(18.dp), tint = MainTheme.colors.icon2)
        } ?: run {
            val style = if (text.isFirstWordInEnglish()){
                MainTheme.typography.enSubTagGrey2
            }else {
                MainTheme.typography.faSubTag
            }
            // A null text is rendered as an empty label. The chosen style keeps its font but its
            // color is replaced with grey1. ContentOrLtr lets the text direction follow the
            // content, falling back to left-to-right.
            Text(
                text = text.orEmpty(),
                style = style.copy(
                    color = MainTheme.colors.grey1,
                    textAlign = TextAlign.Center,
                    textDirection = TextDirection.ContentOrLtr,
                )
            )
        }
    }
}
