/*
 * Renders a list of setting entries as rows inside one rounded card, with a divider between
 * neighbouring rows, and reports every tap through one callback that gets the entry's type and a
 * long-press flag. Each row chooses its click handling from its model. A row shows either a
 * switch, or an optional navigation icon with up to two tags, followed by the title and an
 * optional round icon. The composable keeps no state of its own: a switch's position comes only
 * from the model, so the caller must supply updated items after the callback fires.
 */
package valsalio.amooz.feature_settings.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.clickableNoRippleWithDelay
import valsalio.amooz.common.extension.combinedClickableWithDelay
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Ltr
import valsalio.amooz.feature_settings.model.SettingItemModel
import valsalio.amooz.feature_settings.model.SettingType

/**
 * The second argument of action is true only for a long press on an entry that uses the combined
 * click, and false for every other tap. Row order follows the order of items, and an empty list
 * gives an empty card.
 */
@Composable
fun SettingItem(modifier: Modifier = Modifier, items: List<SettingItemModel>, action: (SettingType, Boolean) -> Unit) {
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
            // Because of the index check, dividers appear only between rows. Three items give two
            // dividers, and a single item gives none.
            items.forEachIndexed { index, item ->
                if (index > 0) {
                    Divider(color = MainTheme.colors.disable)
                }
                // useCombinedClickable is checked first, so it overrides isSwitchAble. A
                // switchable entry with the combined click gets long press but no plain switch
                // handling. Only the non-switch branches pass a clickInterval of 1000L, so switch
                // rows use the variant without an interval.
                val clickModifier: (Modifier) -> Modifier = {
                    if(item.useCombinedClickable) {
                        it.combinedClickableWithDelay(
                            enabled = true,
                            clickInterval = 1000L,
                            onClick = {
                                action(item.type, false)
                            },
                            onLongClick = {
                                action(item.type, true)
                            }
                        )
                    } else if(item.isSwitchAble) {
                        it.clickableNoRipple(
                            enabled = true,
                            onClick = {
                                action(item.type, false)
                            },
                        )
                    }else {
                        it.clickableNoRippleWithDelay(
                            enabled = true,
                            clickInterval = 1000L,
                            onClick = {
                                action(item.type, false)
                            },
                        )
                    }
                }
                    // The click modifier sits on this Box, so the whole row is tappable across the
                    // full width, including the row's padding, and not only the switch or the
                    // text.
                    Box(
                        modifier = Modifier
                            .let(clickModifier)
                            .fillMaxWidth(),
                    ) {
                        // heightIn keeps each row at least 56dp tall even when it has only a short
                        // title. The clip comes after the per-item padding, so it rounds the
                        // padded content area and not the outer edge.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 56.dp)
                                .padding(item.paddingItem)
                                .clip(MainTheme.shapes.round10),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Switch, or optional navigation icon and tags
                            if (item.isSwitchAble) {
                                Ltr {
                                    // With onCheckedChange set to null, the Material Switch does
                                    // not toggle itself, so taps fall through to the Box's click
                                    // handler. The drawn state follows item.checked alone and
                                    // changes only after the caller recomposes with new items.
                                    Switch(
                                        checked = item.checked,
                                        onCheckedChange = null,
                                        colors = SwitchDefaults.colors(
                                            checkedThumbColor = MainTheme.colors.systemColorBlue,
                                            checkedTrackColor = MainTheme.colors.systemColorBlue,
                                            uncheckedThumbColor = MainTheme.colors.whiteFix,
                                            uncheckedTrackColor = MainTheme.colors.grey3,
                                        )
                                    )
                                }
                            } else {
                                // The 8dp spacer sits inside let, so an entry without a navigation
                                // icon leaves no gap. A present icon is drawn at 24dp and tinted
                                // with navigationIconColor.
                                item.navigationIcon?.let { navIcon ->
                                    Image(
                                        painter = painterResource(navIcon),
                                        contentDescription = null,
                                        modifier = Modifier.size(24.dp),
                                        colorFilter = ColorFilter.tint(item.navigationIconColor)
                                    )
                                    Spacer(modifier = Modifier.width(8.dp))
                                }

                                // Secondary tag (optional)
                                item.secondTag?.let { secondTag ->
                                    Text(
                                        text = secondTag,
                                        modifier = Modifier.wrapContentSize(),
                                        style = (item.secondTagStyle ?: MainTheme.typography.enTag).copy(
                                            textDirection = TextDirection.Rtl
                                        ),
                                        maxLines = 1,
                                    )
                                }
                                // The small vertical divider is drawn only when both tags exist.
                                // The second tag is drawn before the first, and when a tag has no
                                // style of its own it falls back to enTag for the second tag and
                                // faTag for the first. Both tags are forced to right-to-left text
                                // direction.
                                if(item.secondTag != null && item.firstTag != null) {
                                    Divider(
                                        modifier = Modifier
                                            .padding(horizontal = 4.dp)
                                            .height(16.dp),
                                        thickness = 1.dp,
                                        color = MainTheme.colors.grey2
                                    )
                                }
                                // Main tag
                                item.firstTag?.let { firstTag ->
                                    Text(
                                        text = firstTag,
                                        modifier = Modifier.wrapContentSize(),
                                        style = (item.firstTagStyle ?: MainTheme.typography.faTag).copy(
                                            textDirection = TextDirection.Rtl
                                        ),
                                        maxLines = 1,
                                    )
                                }
                                // This adds one spacer after the tag group when at least one tag
                                // is present. Together with the unconditional spacer below, it
                                // leaves 16dp between the tags and the title. A navigation icon
                                // with no tags also ends up 16dp from the title: 8dp inside its
                                // let block plus 8dp below.
                                if (item.secondTag != null || item.firstTag != null) {
                                    Spacer(modifier = Modifier.width(8.dp))
                                }
                            }
                            // This 8dp gap is always drawn. It is the only gap after a switch, and
                            // the only one before the title when a non-switch row has neither an
                            // icon nor tags.
                            Spacer(modifier = Modifier.width(8.dp))
                            // Main title
                            Text(
                                text = item.title,
                                modifier = Modifier.weight(1f),
                                style = MainTheme.typography.faBody.copy(
                                    textDirection = TextDirection.ContentOrRtl
                                ),
                                textAlign = TextAlign.Start,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )


                            // Main icon
                            item.icon?.let { icon ->
                                Spacer(modifier = Modifier.width(8.dp))
                                // ContentScale.Inside only shrinks an image that is larger than
                                // the 36dp box and never enlarges a smaller one. The circular clip
                                // then crops the result. The 8dp spacer before it exists only when
                                // an icon is set, so the weighted title stretches to the row's end
                                // otherwise.
                                Image(
                                    painter = painterResource(icon),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(36.dp)
                                        .clip(CircleShape),
                                    contentScale = ContentScale.Inside
                                )
                            }
                        }
                    }

            }
        }
    }
}
