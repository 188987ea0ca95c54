/*
 * Draws a shop gift card: a diagonal two-color gradient panel with a thumbnail, title and
 * description, and below it either one tappable row per subscription option or a single gem-price
 * button when the model has no subscriptions. Each color is read from the model's hex strings,
 * picking the light or dark variant from the theme's isLight flag. The gradient falls back to
 * fixed colors and the button to theme colors. Every purchase choice goes out through the
 * selectSubscription callback as the model, a gem count and a subscription id. The composable
 * keeps no state of its own.
 */
package valsalio.amooz.feature_shop.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.gradientBackground
import valsalio.amooz.common.extension.hexToJetpackColor
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Rtl
import valsalio.amooz.common_domain.extension.formatDecimalSeparator
import valsalio.amooz.feature_shop.model.GiftCardModel

/**
 * Text styles default to theme typography and are only recolored here, never replaced. The
 * callback's third argument is a subscription variation id in the row case and null in the
 * single-button case.
 */
@Composable
internal fun GiftCard(
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = MainTheme.typography.faPageHeaderOpposite,
    descriptionStyle: TextStyle = MainTheme.typography.faSubtitle2Opposite,
    priceSubscriptionStyle: TextStyle = MainTheme.typography.faBodyOpposite,
    titleSubscriptionStyle: TextStyle = MainTheme.typography.faSubtitle1Opposite,
    model: GiftCardModel,
    selectSubscription: (GiftCard: GiftCardModel, gems: Int?, subscription: Int?) -> Unit,
) {
    // Both gradient stops always resolve to a color. A missing hex for the current theme mode
    // selects the hard-coded fallback, so the gradient never depends on the model having colors.
    val cardGradiantPrimaryColor = if (MainTheme.colors.isLight) {
        model.backgroundGradiantPrimaryLight?.let { hexToJetpackColor(it) } ?: Color(0xFF003CFF)
    } else {
        model.backgroundGradiantPrimaryDark?.let { hexToJetpackColor(it) } ?: Color(0xFF003CFF)
    }
    val cardGradiantSecondaryColor = if (MainTheme.colors.isLight) {
        model.backgroundGradiantSecondaryLight?.let { hexToJetpackColor(it) } ?: Color(0xFF7895E4)
    } else {
        model.backgroundGradiantSecondaryDark?.let { hexToJetpackColor(it) } ?: Color(0xFF7895E4)
    }
    // Unlike the gradient, textColor stays null when the model has no value. Every Text below then
    // keeps its style's own color instead of being copied with an override.
    val textColor = if (MainTheme.colors.isLight) {
        model.textColorLight?.let { hexToJetpackColor(it) }
    } else {
        model.textColorDark?.let { hexToJetpackColor(it) }
    }
    // Both button colors may be null here; the RoundedButton call substitutes whiteFix and primary
    // for them.
    val textColorButton = if (MainTheme.colors.isLight) {
        model.textColorButtonLight?.let { hexToJetpackColor(it) }
    } else {
        model.textColorButtonDark?.let { hexToJetpackColor(it) }
    }
    val backgroundColorButton = if (MainTheme.colors.isLight) {
        model.backGroundButtonLight?.let { hexToJetpackColor(it) }
    } else {
        model.backGroundButtonDark?.let { hexToJetpackColor(it) }
    }
    Card(modifier = modifier.fillMaxWidth().wrapContentHeight(), shape = MainTheme.shapes.round10, backgroundColor = MainTheme.colors.whiteFlexible) {
        // The colors are passed primary first, then secondary, at a fixed 133 degree angle.
        Box(
            modifier = Modifier
                .gradientBackground(
                    listOf(cardGradiantPrimaryColor, cardGradiantSecondaryColor),
                    angle = 133f,
                ),
        ) {
            // The test tag lets UI tests find the card content. With End alignment, any child
            // narrower than the column hugs the end edge.
            Column(modifier = Modifier.testTag("PREMIUM_SUBSCRIPTION").fillMaxWidth().wrapContentHeight().padding(16.dp), verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.End) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                    // ContentScale.Inside only shrinks the thumbnail to fit the 88dp box, never
                    // enlarges it.
                    ImageLoader(model = model.thumbnail, modifier = Modifier.size(88.dp), contentScale = ContentScale.Inside)
                    // weight(1f) gives the text column all the row width left after the thumbnail,
                    // so long titles truncate instead of pushing the image out.
                    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        // A null title renders as an empty line. The color override is applied
                        // first, then textDirection is forced to Rtl on whichever style resulted.
                        Text(
                            text = model.title ?: "",
                            modifier = Modifier.padding(start = 16.dp).fillMaxWidth(),
                            style = (textColor?.let { titleStyle.copy(color = it) } ?: titleStyle)
                                .copy(
                                    textDirection = TextDirection.Rtl,
                                ),
                            textAlign = TextAlign.Start,
                            maxLines = 1,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // The description has no maxLines, so it wraps freely, unlike the
                        // single-line title.
                        Text(
                            text = model.description ?: "",
                            modifier = Modifier.padding(start = 16.dp).fillMaxWidth(),
                            style = (textColor?.let { descriptionStyle.copy(color = it) } ?: descriptionStyle)
                                .copy(
                                    textDirection = TextDirection.Rtl,
                                ),
                            textAlign = TextAlign.Start,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The model's subscriptions list decides the layout. Any entries give one row
                // each, and an empty list falls through to the single gem button.
                if (model.subscriptions.isNotEmpty()) {
                    // The index check puts spacing only between rows. For three subscriptions this
                    // yields two 8dp spacers and none above the first row.
                    model.subscriptions.forEachIndexed { index, item ->
                        if (index > 0) {
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                        // Modifier order matters here. Clipping before background rounds the
                        // tinted fill, and clickable before padding makes the whole padded row the
                        // tap target.
                        Row(
                            modifier =
                            Modifier
                                .clip(MainTheme.shapes.round5)
                                .background(
                                    MainTheme.colors.blackTransparent1,
                                    shape = MainTheme.shapes.round5,
                                )
                                .clickableNoRipple {
                                    // Each row reports its own gems and variationId. The same
                                    // model is passed for every row, so the caller tells options
                                    // apart only by these two values.
                                    selectSubscription(
                                        model,
                                        item.gems,
                                        item.variationId,
                                    )
                                }
                                .fillMaxWidth()
                                .padding(16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // The gem icon and count are grouped in an inner row, so they stay
                            // together at the start while the title fills the rest.
                            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                                Image(
                                    painterResource(R.drawable.ic_gem),
                                    contentDescription = "",
                                    modifier = Modifier.size(24.dp),
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                Text(
                                    text = item.gems.toString().formatDecimalSeparator(),
                                    style = (textColor?.let { priceSubscriptionStyle.copy(color = it) } ?: priceSubscriptionStyle)
                                        .copy(
                                            textDirection = TextDirection.Rtl,
                                        ),
                                    textAlign = TextAlign.Start,
                                    maxLines = 1,
                                )
                            }
                            Spacer(modifier = Modifier.width(4.dp))
                            // weight(1f) lets the subscription title take whatever width the gem
                            // group leaves. maxLines = 1 keeps every row one line high.
                            Text(
                                text = item.title,
                                modifier = Modifier.weight(1f),
                                style = (textColor?.let { titleSubscriptionStyle.copy(color = it) }
                                    ?: titleSubscriptionStyle).copy(
                                        textDirection = TextDirection.Rtl,
                                    ),
                                maxLines = 1,
                            )
                        }
                    }
                } else {
                    Rtl {
                        // With a null model.gems, the button shows empty text and its click does
                        // nothing, because the let block skips the callback. Otherwise it sends
                        // the gem count with a null subscription id.
                        RoundedButton(
                            text = model.gems?.toString()?.formatDecimalSeparator() ?: "",
                            textStyle = priceSubscriptionStyle,
                            textColor = textColorButton ?: MainTheme.colors.whiteFix,
                            icon = painterResource(id = R.drawable.ic_gem),
                            backgroundColor = backgroundColorButton ?: MainTheme.colors.primary,
                            onClick = {
                                model.gems?.let { selectSubscription(model, it, null) }
                            },
                        )
                    }
                }
            }
        }
    }
}
