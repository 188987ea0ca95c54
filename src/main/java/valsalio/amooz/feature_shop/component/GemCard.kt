/*
 * Renders a themed store card for buying gems: a title and description over a diagonal gradient,
 * followed by a horizontally scrolling row of purchase options built from the card's pricing
 * variations. Colours come from the card's theming for the current light or dark mode, and fixed
 * fallbacks are used where a value is missing. Each option is wrapped in LoadingDialog, whose
 * state is driven by loadingId. A tap reports the variation's amount and a PaymentRequestModel to
 * onPurchaseGem. The caller sets loadingId after a tap and clears it back to null to re-enable
 * purchases.
 */
package valsalio.amooz.feature_shop.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.LoadingDialog
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.gradientBackground
import valsalio.amooz.common.extension.hexToJetpackColor
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.formatDecimalSeparator
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_shop.model.store.StoreCardModel
import valsalio.amooz.feature_shop.model.store.payment.PaymentRequestModel

/**
 * id is the store card's id and goes into every PaymentRequestModel built here. loadingId names
 * the variation whose purchase is in progress. Any non-null loadingId disables taps on every
 * option, not only the matching one.
 */
@Composable
fun GemCard(
    modifier: Modifier = Modifier,
    id: Int?,
    loadingId: Int? = null,
    data: StoreCardModel,
    onPurchaseGem: (Int?, PaymentRequestModel) -> Unit,
) {
    // This is null when theming is missing or has no colour for the current light/dark mode. Each
    // text then falls back to its own style's colour.
    val textColor =
        if (MainTheme.colors.isLight) data.theming?.textColorLight?.hexToJetpackColor() else data.theming?.textColorDark?.hexToJetpackColor()
    Card(
        modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = MainTheme.shapes.round10,
        backgroundColor = MainTheme.colors.whiteFlexible,
        elevation = 2.dp,
    ) {
        // Each gradient colour falls back on its own. If theming is null, or it has no hex for the
        // current mode, that stop uses its fixed literal colour. The 135f angle runs the gradient
        // diagonally across the card.
        Box(
            Modifier.gradientBackground(
                listOf(
                    (if (MainTheme.colors.isLight) data.theming?.backgroundGradiantPrimaryLight else data.theming?.backgroundGradiantPrimaryDark)?.hexToJetpackColor()
                        ?: Color(0xFF800080),
                    (if (MainTheme.colors.isLight) data.theming?.backgroundGradiantSecondaryLight else data.theming?.backgroundGradiantSecondaryDark)?.hexToJetpackColor()
                        ?: Color(0xFF191970),
                ),
                angle = 135f,
            ),
        ) {
            // End alignment, full width and ContentOrRtl text direction together keep
            // right-to-left titles and descriptions anchored to the right edge.
            Column(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp),
                horizontalAlignment = Alignment.End,
            ) {
                // orEmpty lets a null title or description render as empty text instead of
                // failing.
                Text(
                    data.title.orEmpty(), modifier = Modifier.fillMaxWidth(),
                    style = MainTheme.typography.faPageHeaderOpposite.copy(
                        color = textColor ?: MainTheme.typography.faPageHeaderOpposite.color,
                        textDirection = TextDirection.ContentOrRtl
                    )
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    data.description.orEmpty(), modifier = Modifier.fillMaxWidth(),
                    style = MainTheme.typography.faSubtitle2Opposite.copy(
                        color = textColor ?: MainTheme.typography.faSubtitle2Opposite.color,
                        textDirection = TextDirection.ContentOrRtl
                    )
                )
                Spacer(Modifier.height(16.dp))
                // The row scrolls horizontally, so many variations are not squeezed. The
                // weight(1f, false) on each option shares the width when the options fit, without
                // forcing them to fill the row.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Variations are drawn in reversed list order, so [a, b, c] shows c, b, a from
                    // the start of the row. A null pricing or variations list renders an empty
                    // row. Elements may be null themselves, which is why every access below uses
                    // it?.
                    data.pricing?.variations?.reversed()?.forEach {
                        // Only the option whose id equals a non-null loadingId shows the loading
                        // overlay. For example, with loadingId 7, the variation with id 7 is
                        // Loading and all others are Success. A null variation id never matches,
                        // because the null check on loadingId comes first.
                        LoadingDialog(
                            modifier = Modifier
                                .height(155.dp)
                                .weight(1f, false)
                                .clip(MainTheme.shapes.round10),
                            onRetryClick = { },
                            state = if (loadingId != null && loadingId == it?.id) LoadingBoxState.Loading
                            else LoadingBoxState.Success,
                            isDialogMode = true,
                            dialogBackgroundColor = MainTheme.colors.blackTransparent2,
                            animationContentScale = ContentScale.Inside,
                        ) {
                            // The click handler is on this inner Box, so the overlay drawn by
                            // LoadingDialog sits on top of it while that option is loading.
                            Box(Modifier
                                .height(155.dp)
                                .weight(1f, false)
                                .clip(MainTheme.shapes.round10)
                                .clickableNoRipple {
                                    // This guard blocks a second purchase while any purchase is
                                    // pending, so onPurchaseGem fires at most once until the
                                    // caller resets loadingId.
                                    if (loadingId == null) {
                                        // The nullable amount and variation id are passed through
                                        // unchecked. The receiver handles nulls.
                                        onPurchaseGem(it?.amount, PaymentRequestModel(id, it?.id))
                                    }
                                }
                            ) {
                                ImageLoader(
                                    modifier = Modifier
                                        .height(155.dp)
                                        .clip(MainTheme.shapes.round10),
                                    model = it?.thumbnail
                                )
                                // The amount is converted to a string and then given decimal
                                // separators. It is drawn at the top centre, over the thumbnail.
                                Text(
                                    it?.amount.toString().formatDecimalSeparator(),
                                    modifier = Modifier
                                        .align(Alignment.TopCenter)
                                        .padding(vertical = 8.dp),
                                    style = MainTheme.typography.faPageHeaderOpposite.copy(
                                        color = textColor
                                            ?: MainTheme.typography.faPageHeaderOpposite.color,
                                        textDirection = TextDirection.ContentOrRtl
                                    )
                                )
                                // With a discount, two lines stack here (the struck original price
                                // and the discounted price), so the vertical padding shrinks to
                                // 8dp. A single price line gets 16dp.
                                Column(
                                    Modifier
                                        .align(Alignment.BottomCenter)
                                        .padding(vertical = if (it?.discountedPriceFormatted != null) 8.dp else 16.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // Whether a discount exists is decided by
                                    // discountedPriceFormatted. The price text further down reads
                                    // discountedPriceRoundFormatted instead. Here the original
                                    // priceRoundFormatted is shown struck through, at 13sp.
                                    if (it?.discountedPriceFormatted != null) {
                                        Text(
                                            it.priceRoundFormatted.toString(),
                                            style = MainTheme.typography.faSubtitle1Opposite.copy(
                                                color = textColor
                                                    ?: MainTheme.typography.faSubtitle1Opposite.color,
                                                fontSize = 13.sp,
                                                textDecoration = TextDecoration.LineThrough,
                                                textDirection = TextDirection.ContentOrRtl
                                            )
                                        )
                                    }
                                    Row(
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // The currency icon is tinted accent1Main when discounted.
                                        // Otherwise it uses the theming text colour, and falls
                                        // back to whiteFix rather than to the typography colour
                                        // the texts use.
                                        Image(
                                            painter = painterResource(R.drawable.toman),
                                            contentDescription = null,
                                            modifier = Modifier,
                                            contentScale = ContentScale.Inside,
                                            colorFilter = ColorFilter.tint(
                                                if (it?.discountedPriceFormatted != null) MainTheme.colors.accent1Main
                                                else textColor?.let { textColor } ?: MainTheme.colors.whiteFix
                                            )
                                        )
                                        Spacer(Modifier.width(4.dp))
                                        // This shows discountedPriceRoundFormatted when it is
                                        // non-empty, otherwise priceRoundFormatted, or empty text
                                        // if both are null. For example, discounted "" and price
                                        // "120" shows "120". The accent colour still follows
                                        // discountedPriceFormatted, so that field alone decides
                                        // the colour.
                                        Text(
                                            it?.discountedPriceRoundFormatted?.takeIf { it.isNotEmpty() }
                                                ?: it?.priceRoundFormatted.orEmpty(),
                                            style = MainTheme.typography.faSubtitle1Opposite.copy(
                                                color = if (it?.discountedPriceFormatted != null) MainTheme.colors.accent1Main
                                                else textColor ?: MainTheme.typography.faSubtitle1Opposite.color,
                                                textDirection = TextDirection.ContentOrRtl
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
