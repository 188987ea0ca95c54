/*
 * Renders a bottom sheet that tells the user how many gems they lack and offers the product's gem
 * packages as horizontally scrolling price cards. The caller passes the product, the gem shortfall
 * and an optional loadingId. Each variation card is wrapped in LoadingDialog, whose state is
 * Loading only for the variation whose id equals loadingId. Tapping a card while loadingId is null
 * sends the variation's amount and a PaymentRequestModel to onPurchaseGem, and the "later" text
 * calls onDismiss. Card text colours come from the product's theming and fall back to typography
 * or theme defaults when that theming is absent.
 */
package valsalio.amooz.feature_shop.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import valsalio.amooz.common.R
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.LoadingDialog
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.hexToJetpackColor
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_shop.model.store.PurchaseAblesModel
import valsalio.amooz.feature_shop.model.store.payment.PaymentRequestModel

/**
 * Besides scroll positions this composable holds no state, so the caller must recompose it with a
 * new loadingId to show or clear a card's loading state and to re-enable taps. With a null product
 * only the header, the message and the "later" link are drawn, because all card rendering sits
 * behind product?.
 */
@Composable
fun NeedGemBottomSheet(
    modifier: Modifier = Modifier,
    product: PurchaseAblesModel?,
    gemAmount: Int,
    loadingId: Int? = null,
    onDismiss: () -> Unit,
    onPurchaseGem: (Int?, PaymentRequestModel) -> Unit,
) {
    // The screen name and class are fixed strings, so every appearance of this sheet is tracked
    // under the same pair regardless of which product it shows.
    TrackScreenViewEvent(screenName = "need_gem", screenClass = "bottom_sheet")

    // Picks the light or dark hex string by MainTheme.colors.isLight before converting it. A null
    // anywhere along the chain (no product, no theming or no colour for that mode) leaves
    // textColor null, and every later use supplies its own fallback with ?:.
    val textColor = if (MainTheme.colors.isLight) {
        product?.theming?.textColorLight
    } else {
        product?.theming?.textColorDark
    }?.hexToJetpackColor()
    // Builds the message from four styled runs: the amount and the gem word in systemColorBlue,
    // the linking strings in grey1. Each run uses ContentOrRtl, so direction follows the text's
    // content and defaults to right-to-left. For gemAmount 5 the first run is "5 ".
    val gemText = buildAnnotatedString {
        withStyle(
            MainTheme.typography.faBody.copy(
                color = MainTheme.colors.systemColorBlue,
                textDirection = TextDirection.ContentOrRtl
            ).toSpanStyle()
        ) {
            // The trailing space keeps the number apart from the next run, since the runs are
            // joined with no separator.
            append("$gemAmount ")
        }
        withStyle(
            MainTheme.typography.faBody.copy(
                color = MainTheme.colors.grey1,
                textDirection = TextDirection.ContentOrRtl
            ).toSpanStyle()
        ) {
            append(stringResource(R.string.need_gem_sheet_to))
        }
        withStyle(
            MainTheme.typography.faBody.copy(
                color = MainTheme.colors.systemColorBlue,
                textDirection = TextDirection.ContentOrRtl
            ).toSpanStyle()
        ) {
            append(stringResource(R.string.gem))
        }
        withStyle(
            MainTheme.typography.faBody.copy(
                color = MainTheme.colors.grey1,
                textDirection = TextDirection.ContentOrRtl
            ).toSpanStyle()
        ) {
            append(stringResource(R.string.need_gem_sheet_end))
        }
    }
    // The caller's modifier comes first in the chain, so its own size or padding applies before
    // this background and width.
    Box(
        modifier = modifier
            .background(MainTheme.colors.background)
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // Vertical scrolling lets the sheet's content be reached when it is taller than the space
        // the sheet is given.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState()),
        ) {
            // height(64.dp) follows wrapContentHeight, so the header is fixed at 64dp. A short
            // 24dp handle-style divider sits at the top, the single-line title is centred, and a
            // full-width divider sits at the bottom.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .height(64.dp),
            ) {
                Divider(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .align(Alignment.TopCenter),
                    width = 24.dp,
                    thickness = 2.dp,
                )
                Text(
                    text = stringResource(R.string.need_more_gem),
                    style = MainTheme.typography.faSubtitle1.copy(
                        color = MainTheme.colors.grey1,
                        textDirection = TextDirection.ContentOrRtl
                    ),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
                Divider(modifier = Modifier.align(Alignment.BottomCenter))
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = gemText,
                    modifier = Modifier.fillMaxWidth(),
                    style = MainTheme.typography.faBody.copy(
                        textDirection = TextDirection.ContentOrRtl
                    ),
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Horizontal scrolling lets any number of cards fit on one row, with 8dp between
                // them.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // reversed() shows variations in the opposite order from the list: for [a, b,
                    // c] the cards read c, b, a. Elements are read through it?, so a null element
                    // still gets a card, and tapping it sends null amount and id.
                    product?.pricing?.variations?.reversed()?.forEach {
                        // weight(1f, false) gives each card an equal share of the row's width
                        // without forcing it to fill that share. The card is fixed at 155dp high
                        // and clipped to round10.
                        LoadingDialog(
                            modifier = Modifier
                                .height(155.dp)
                                .weight(1f, false)
                                .clip(MainTheme.shapes.round10),
                            onRetryClick = { },
                            state = if (loadingId != null && loadingId == it?.id) {
                                LoadingBoxState.Loading
                            } else {
                                LoadingBoxState.Success
                            },
                            isDialogMode = true,
                            backgroundColor = MainTheme.colors.blackTransparent2,
                            animationContentScale = ContentScale.Inside,
                            content = {
                                Box(
                                    modifier = Modifier
                                        .height(155.dp)
                                        .weight(1f, false)
                                        .clip(MainTheme.shapes.round10)
                                        .clickableNoRipple {
                                            // Ignore taps while a purchase is in progress
                                            if (loadingId == null) {
                                                // product.id needs no safe call here because this
                                                // lambda only runs when the chain above found
                                                // product non-null. While loadingId is set, taps are
                                                // ignored on every card, not just the loading one.
                                                onPurchaseGem(
                                                    it?.amount,
                                                    PaymentRequestModel(product.id, it?.id)
                                                )
                                            }
                                        },
                                ) {
                                    // The thumbnail fills the card's 155dp height and acts as its
                                    // background, with the texts below drawn on top.
                                    ImageLoader(
                                        modifier = Modifier
                                            .height(155.dp)
                                            .clip(MainTheme.shapes.round10),
                                        it?.thumbnail,
                                    )
                                    // Shows the gem amount at the top centre in the themed colour,
                                    // falling back to the style's own colour.
                                    Text(
                                        text = it?.amount.toString(),
                                        style = MainTheme.typography.faPageHeaderOpposite.copy(
                                            color = textColor ?: MainTheme.typography.faPageHeaderOpposite.color,
                                            textDirection = TextDirection.ContentOrRtl
                                        ),
                                        modifier = Modifier
                                            .align(Alignment.TopCenter)
                                            .padding(vertical = 8.dp),
                                    )
                                    // Vertical padding is 8dp when a discount adds a second,
                                    // struck-through line and 16dp for a single price line.
                                    Column(
                                        modifier = Modifier
                                            .align(Alignment.BottomCenter)
                                            .padding(
                                                vertical = if (it?.discountedPriceFormatted != null) 8.dp else 16.dp
                                            ),
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                    ) {
                                        // The original price is shown struck through at 13sp only
                                        // when a discounted price exists.
                                        if (it?.discountedPriceFormatted != null) {
                                            Text(
                                                text = "${it.priceFormatted.toString()}",
                                                style = MainTheme.typography.faSubtitle1Opposite.copy(
                                                    textDecoration = TextDecoration.LineThrough,
                                                    textDirection = TextDirection.ContentOrRtl,
                                                    color = textColor ?: MainTheme.typography.faSubtitle1Opposite.color,
                                                    fontSize = 13.sp
                                                ),
                                            )
                                        }
                                        Row(
                                            horizontalArrangement = Arrangement.Start,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // The toman icon is tinted accent1Main when a discount
                                            // applies, so it matches the discounted price text;
                                            // otherwise it uses textColor, or whiteFix when that
                                            // is null.
                                            Image(
                                                painter = painterResource(R.drawable.toman),
                                                contentDescription = null,
                                                modifier = Modifier,
                                                contentScale = ContentScale.Inside,
                                                colorFilter = ColorFilter.tint(
                                                    if (it?.discountedPriceFormatted != null)
                                                        MainTheme.colors.accent1Main
                                                    else
                                                        textColor ?: MainTheme.colors.whiteFix
                                                ),
                                            )
                                            Spacer(modifier = Modifier.width(4.dp))
                                            // Shows the discounted price if present, else the
                                            // regular price, else an empty string. Its colour
                                            // follows the same discount rule as the icon tint.
                                            Text(
                                                text = it?.discountedPriceFormatted
                                                    ?: it?.priceFormatted ?: "",
                                                style = MainTheme.typography.faSubtitle1Opposite.copy(
                                                    textDirection = TextDirection.ContentOrRtl,
                                                    color = if (it?.discountedPriceFormatted != null)
                                                        MainTheme.colors.accent1Main
                                                    else
                                                        textColor ?: MainTheme.typography.faSubtitle1Opposite.color
                                                ),
                                            )
                                        }
                                    }
                                }
                            },
                        )
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))
                // The padding enlarges the tappable area around the short "later" text, and a tap
                // only calls onDismiss without sending any purchase.
                Text(
                    text = stringResource(R.string.later),
                    style = MainTheme.typography.faBody.copy(color = MainTheme.colors.systemColorBlue),
                    modifier = Modifier
                        .padding(horizontal = 24.dp, vertical = 12.dp)
                        .clickableNoRipple { onDismiss() },
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
