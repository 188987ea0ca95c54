/*
 * A clickable card for one purchasable variation. It first builds a PriceInfo whose content
 * depends on the variation type, then draws a title tag, a currency icon, the discounted and
 * original prices, an optional subtitle and an optional featured badge. A missing model falls back
 * to zeros or empty strings rather than failing. formatPrice reads string resources, so it must
 * run inside composition, which is why it is itself a composable.
 */
package valsalio.amooz.feature_shop.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.formatDecimalSeparator
import valsalio.amooz.common_domain.extension.roundToNearestThousand
import valsalio.amooz.feature_shop.model.store.PurchasableVariationType
import valsalio.amooz.feature_shop.model.store.VariationModel

@Composable
fun OppositeItem(
    model: VariationModel?,
    purchasableVariationType: PurchasableVariationType,
    titleStyle: TextStyle = MainTheme.typography.faSubtitle1Opposite,
    tagStyle: TextStyle = MainTheme.typography.faTagOpposite,
    priceStyle: TextStyle = MainTheme.typography.faSubtitle1Opposite,
    onBuySubscription: (Int?) -> Unit,
) {

    // Each branch fills mainPrice with the original price and price with the discounted one. Only
    // the second branch sets priceLabel, and the first leaves subTitle null.
    val priceInfo = when (purchasableVariationType){
        PurchasableVariationType.SUM -> {
            // Per-unit prices are multiplied by duration before rounding. For example, price
            // 150000 and duration 3 give 450000, which is then rounded and separator-formatted. A
            // null model, price or duration makes the product 0.
            PriceInfo(
                mainPrice = ((model?.price ?: 0) * (model?.duration?:0)).roundToNearestThousand().toString().formatDecimalSeparator(),
                price = ((model?.discountedPrice ?: 0) * (model?.duration?:0)).roundToNearestThousand().toString().formatDecimalSeparator(),
                subTitle = null,
                priceLabel = null,
            )
        }
        // Both prices go through formatPrice. The original price joins its unit label into one
        // string, while the discounted price keeps the label apart so it can be shown as a
        // separate tag.
        PurchasableVariationType.MONTHLY_DIGIT_REDUCED ->{
            // For example, priceRound 2500000 becomes the million label with "2", because the
            // division truncates.
            val (priceLabel, price) = formatPrice(model?.priceRound ?: 0)
            val (discountedPriceLabel, discountedPrice) = formatPrice(model?.discountedPriceRound ?: 0)
            PriceInfo(
                mainPrice = "$price $priceLabel",
                price = discountedPrice,
                subTitle = model?.subTitle,
                priceLabel = discountedPriceLabel,
            )
        }
        else -> {
            // Uses the model's preformatted strings as they are. Both are empty when the model is
            // null.
            PriceInfo(
                mainPrice = model?.priceRoundFormatted ?: "",
                price = model?.discountedPriceRoundFormatted ?: "",
                subTitle = model?.subTitle,
                priceLabel = null,
            )
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MainTheme.shapes.round5)
            .background(MainTheme.colors.blackTransparent1)
            .clickable {
                // Passes null when there is no model, so the callback must handle a null id.
                onBuySubscription(model?.id)
            }
    ) {

        // The discount display depends only on discountedPriceRound being non-null, whatever the
        // variation type. In the SUM branch, the discounted price shows only when that field is
        // set.
        val isDiscounted = model?.discountedPriceRound != null
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Single-line title tag, pinned to the end edge inside its trapezium clip.
            Text(
                modifier = Modifier
                    .align(Alignment.End)
                    .clip(TrapeziumShape())
                    .background(MainTheme.colors.blackTransparent1)
                    .padding(horizontal = 16.dp, vertical = 1.dp),
                text = model?.title ?: "",
                style = titleStyle,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tint switches to the accent color when a discount is shown, matching the
                // discounted price text.
                Image(
                    painter = painterResource(R.drawable.toman),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(
                        color = if (isDiscounted) MainTheme.colors.accent1Main else MainTheme.colors.whiteFix,
                    ),
                    contentScale = ContentScale.Inside,
                )
                // With no discount, this block is skipped and only the plain main price follows
                // the icon.
                if (isDiscounted) {
                    Spacer(modifier = Modifier.width(8.dp))
                    // priceLabel is non-null only in the MONTHLY_DIGIT_REDUCED branch, so the unit
                    // tag appears only there.
                    priceInfo.priceLabel?.let { price ->
                        Text(
                            text = price,
                            style = tagStyle,
                            textAlign = TextAlign.End,
                            maxLines = 1,
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                    }
                    Text(
                        text = priceInfo.price,
                        style = priceStyle.copy(color = MainTheme.colors.accent1Main),
                        textAlign = TextAlign.End,
                        maxLines = 1,
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // The original price is struck through when a discounted price is shown beside it.
                // ContentOrRtl takes the direction from the text content and falls back to
                // right-to-left.
                Text(
                    text = priceInfo.mainPrice,
                    style = priceStyle.copy(fontSize = 13.sp, textDirection = TextDirection.ContentOrRtl),
                    textDecoration = if (isDiscounted) TextDecoration.LineThrough else null,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                )
                // The subtitle is null in the SUM branch, so neither the spacer nor the text is
                // added there.
                priceInfo.subTitle?.let { subTitle ->
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = subTitle,
                        style = tagStyle,
                        textAlign = TextAlign.End,
                        maxLines = 1,
                    )
                }
            }
        }
        // Declared after the Column so the badge draws on top, aligned to the box's top-start
        // corner.
        if (model?.featured == true) {
            Image(
                painter = painterResource(R.drawable.ic_bookmark_star),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopStart),
                contentScale = ContentScale.Inside,
            )
        }
    }
}

// Returns the unit label (million / thousand) and the price reduced to that unit.
@Composable
private fun formatPrice(value: Int): Pair<String, String> {
    // Integer division truncates rather than rounds. For example, 1999999 gives "1" with the
    // million label and 750500 gives "750" with the thousand label. Any value below 1000,
    // including 0 and negatives, gives "0" with the thousand label.
    return if (value >= 1_000_000) {
        stringResource(R.string.million) to value.div(1_000_000)
            .toString().formatDecimalSeparator()
    } else {
        stringResource(R.string.thousand) to value.div(1_000)
            .toString().formatDecimalSeparator()
    }
}
