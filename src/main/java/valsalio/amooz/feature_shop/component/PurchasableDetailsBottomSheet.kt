/*
 * Builds the content of a bottom sheet that confirms a shop purchase. A fixed header stays visible
 * while the body, wrapped in LoadingBox, holds a product card, a purchase button and a "later"
 * link. The composable keeps no state of its own: the caller supplies the product data, gem count,
 * quantity, button label and loading state. User actions go back to the caller through the retry,
 * dismiss and purchase callbacks.
 */
package valsalio.amooz.feature_shop.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.R
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.component.LoadingBox
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_shop.model.store.PurchaseAblesModel
import valsalio.amooz.feature_shop.model.store.PurchaseProductModel

/**
 * Stateless, so the caller must recompose it with a new loadingState or new product data for the
 * sheet to change. Clicks only invoke the given lambdas and never change anything here.
 */
@Composable
fun PurchasableDetailsBottomSheet(
    modifier: Modifier = Modifier,
    product: PurchaseAblesModel?,
    purchasedProduct: PurchaseProductModel?,
    gemCount: Int,
    quantity: Int,
    purchaseButtonLabel: String?,
    loadingState: LoadingBoxState,
    onRetryClick: () -> Unit,
    onDismiss: () -> Unit,
    onPurchase: () -> Unit,
) {
    // Adds a multiplication suffix only when quantity is non-zero. For example, title "Pack" with
    // quantity 3 gives "Pack × 3", while quantity 0 gives just "Pack".
    val cardLabel = product?.title + (if (quantity != 0) " × $quantity" else "")
    // Reports this sheet as a screen view, using the "confirmation" and "bottom_sheet" names.
    TrackScreenViewEvent(
        "confirmation",
        "bottom_sheet"
    )
    // animateContentSize smooths height changes, such as when the LoadingBox body swaps content
    // after loadingState changes.
    Box(
        modifier = modifier
            .background(MainTheme.colors.background)
            .fillMaxWidth()
            .animateContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Vertical scrolling lets the sheet fit on short screens, since the header and body
        // together can be taller than the available space.
        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            Arrangement.Top,

            horizontalAlignment = Alignment.Start
        ) {

            // The header sits outside LoadingBox, so the handle and title stay visible in every
            // loading state. The final height modifier fixes it at 64dp.
            Box(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .height(64.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Short 24dp bar pinned to the top centre as the sheet's drag handle.
                Divider(
                    thickness = 2.dp,
                    width = 24.dp,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .align(Alignment.TopCenter)
                )
                // Falls back to the receipt string when product is null or has no slogan. It is
                // limited to one line so the 64dp header height holds.
                Text(
                    text = product?.slogan ?: stringResource(R.string.receipt),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = MainTheme.typography.faSubtitle1.copy(
                        color = MainTheme.colors.grey1,
                        textDirection = TextDirection.ContentOrRtl
                    )
                )
                // Bottom rule separating the header from the body.
                Divider(
                    modifier = Modifier.align(Alignment.BottomCenter),
                )
            }
            // The purchase UI is passed as LoadingBox's content, together with loadingState and
            // onRetryClick.
            LoadingBox(
                Modifier.fillMaxWidth(),
                state = loadingState,
                onRetryClick = onRetryClick
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally


                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp, top = 16.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // cardContent is called with the product and the derived cardLabel,
                            // and its result becomes the card's content.
                            Card(
                                modifier = Modifier.fillMaxWidth(),
                                shape = MainTheme.shapes.round5,
                                backgroundColor = MainTheme.colors.whiteFlexible,
                                elevation = 1.dp,
                                content = cardContent(product,cardLabel)
                            )
                        }

                        Spacer(modifier = Modifier.height(24.dp))
                        // loading is always false, so this button never shows its own busy state.
                        // Progress is shown only through LoadingBox. The label comes from
                        // buttonLabelContent, built from the gem count, the custom label, the
                        // purchased product and the product.
                        RoundedButton(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            backgroundColor = MainTheme.colors.primary,
                            content = buttonLabelContent(gemCount,purchaseButtonLabel,purchasedProduct,product),
                            onClick = onPurchase,
                            loading = false,
                        )

                        Spacer(modifier = Modifier.height(16.dp))
                        // Tapping "later" calls onDismiss without a ripple. The padding enlarges
                        // the touch area around the text.
                        Text(text = stringResource(R.string.later),
                            modifier = Modifier
                                .padding(horizontal = 24.dp, vertical = 12.dp)
                                .clickableNoRipple { onDismiss() }
                            ,
                            style = MainTheme.typography.faBody.copy(
                            color = MainTheme.colors.systemColorBlue
                        ))

                        // Keeps space below the link at the end of the scrollable content.
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }

}
