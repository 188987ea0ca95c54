/*
 * Renders a checkout bottom sheet with a header, an item card, an optional gem-exchange row and a
 * pay button, all inside a LoadingBox, plus an animated failure message laid over the bottom of
 * the content. The gem checkbox state lives in a remembered local state. It is seeded from
 * useGemExchange and re-synced whenever the caller passes a new value. Taps flip it locally and
 * report the result through onUseGemCheckedChanged. Purchase, retry and gem toggling are all
 * passed to caller callbacks, so the caller owns the payment logic.
 */
package valsalio.amooz.feature_shop.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.component.GemCount
import valsalio.amooz.common.component.LoadingBox
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Ltr
import valsalio.amooz.common_domain.extension.formatDecimalSeparator
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_shop.model.store.payment.CheckoutModel

/**
 * Stateless apart from the gem checkbox state, so the caller must supply loading state, failure
 * flag and message, and react to onPurchase and onRetryClick. A null model is tolerated and shows
 * zero gem amounts.
 */
@Composable
fun CheckOutBottomSheet(
    modifier: Modifier = Modifier,
    sheetTitle: String = stringResource(id = R.string.receipt),
    title: String,
    model: CheckoutModel?,
    thumbnail: String? = null,
    isPaymentResultFailed: Boolean,
    bottomSheetLoadingBoxState: LoadingBoxState,
    useGemExchange: Boolean = false,
    userGemCount: Int = 0,
    gemExchangeValue: Int = 0,
    purchaseFailedMessage: String?,
    onUseGemCheckedChanged: (Boolean) -> Unit = {},
    onRetryClick: () -> Unit,
    onPurchase: () -> Unit
) {
    // remember runs its initializer only on first composition, so later changes to useGemExchange
    // reach this state only through the LaunchedEffect below.
    val useGemCheck = remember { mutableStateOf(useGemExchange) }
    TrackScreenViewEvent("checkout", "bottom_sheet")

    // Keyed on useGemExchange, this reruns only when the caller's value changes, and it overwrites
    // any local toggle. If the caller passes the same value again, the local value is kept.
    LaunchedEffect(useGemExchange) {
        useGemCheck.value = useGemExchange
    }
    // verticalScroll lets the whole sheet scroll when its content is taller than the space the
    // sheet is given.
    Column(
        modifier = modifier
            .background(MainTheme.colors.background)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        // Fixed 64dp header: a short 24dp handle divider at the top, the single-line title
        // centred, and a full divider along the bottom edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp),
        ) {
            Divider(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .align(alignment = Alignment.TopCenter),
                width = 24.dp,
                thickness = 2.dp
            )
            Text(
                text = sheetTitle,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MainTheme.typography.faSubtitle1,
            )
            Divider(
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
        // The sheet body is passed as LoadingBox's trailing content. Which state shows it, and
        // when the retry action is offered, is decided inside LoadingBox.
        LoadingBox(
            modifier = Modifier.fillMaxWidth(),
            onRetryClick = onRetryClick,
            state = bottomSheetLoadingBoxState
        ) {
            // A Box is used so the failure message Row can overlay the Column instead of pushing
            // it down.
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    ) {
                        Card(
                            modifier = modifier.fillMaxWidth(),
                            shape = MainTheme.shapes.round5,
                            backgroundColor = MainTheme.colors.whiteFlexible,
                            elevation = 1.dp,
                        ) {
                            // model may be null here. CheckoutCardContent receives it unchanged
                            // along with the thumbnail and title.
                            CheckoutCardContent(model, thumbnail, title)
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))

                    // The exchange row and its toggle exist only when the user owns at least one
                    // gem. With zero gems, onUseGemCheckedChanged can never fire from this sheet.
                    if (userGemCount > 0) {
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .clickableNoRipple {
                                    // The state is flipped before the callback, so the caller
                                    // receives the new value. For example, false becomes true and
                                    // the callback gets true.
                                    useGemCheck.value = !useGemCheck.value
                                    onUseGemCheckedChanged(useGemCheck.value)
                                },
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // Forces left-to-right layout for the checkbox only, independent of
                            // the surrounding text direction.
                            Ltr {
                                GemCheckbox(useGemCheck)
                            }
                            // weight(1f) gives the text column all width left after the checkbox,
                            // and End alignment pushes its lines to the far side.
                            Column(
                                modifier = Modifier.weight(1f),
                                horizontalAlignment = Alignment.End
                            ) {
                                Text(
                                    text = stringResource(R.string.exchange_gem_to_credit),
                                    style = MainTheme.typography.faSubtitle2.copy(
                                        color = MainTheme.colors.grey1,
                                        textDirection = TextDirection.ContentOrRtl,
                                    )
                                )
                                Spacer(modifier = Modifier.height(4.dp))
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                    // Credit is gemAmount times gemExchangeValue, with a null
                                    // model counting as 0 gems, and the result is formatted with
                                    // decimal separators. For example, gemAmount 5 and exchange
                                    // value 1000 give "5000" before formatting.
                                    Text(
                                        text = stringResource(R.string.toman_with_value, ((model?.gemAmount ?: 0) * gemExchangeValue).toString().formatDecimalSeparator()),
                                        style = MainTheme.typography.faSubtitle2.copy(
                                            color = MainTheme.colors.grey1,
                                            textDirection = TextDirection.ContentOrRtl,
                                        )
                                    )
                                    Spacer(modifier = Modifier.width(4.dp))
                                    Text(
                                        text = stringResource(R.string.arrow_back),
                                        style = MainTheme.typography.faSubtitle2.copy(
                                            color = MainTheme.colors.grey1,
                                            textDirection = TextDirection.ContentOrRtl,
                                        )
                                    )
                                    Spacer(modifier = Modifier.width(4.dp))
                                    // Shows the smaller of the user's gems and the item's
                                    // gemAmount. With 3 owned and gemAmount 5, this shows 3, while
                                    // the credit text above still uses 5.
                                    GemCount(
                                        gemCount = minOf(userGemCount, (model?.gemAmount ?: 0)),
                                        style = MainTheme.typography.faSubtitle2.copy(
                                            color = MainTheme.colors.systemColorBlue
                                        )
                                    )
                                }
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    // onPurchase is called without the checkbox value, so the caller must have
                    // tracked it through onUseGemCheckedChanged.
                    RoundedButton(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        backgroundColor = MainTheme.colors.primary,
                        text = stringResource(R.string.pay),
                        textColor = MainTheme.colors.whiteFix,
                        onClick = {
                            onPurchase()
                        }
                    )
                }
                // Aligned to the bottom of the Box with 84dp bottom padding, this places the
                // message above the pay button's area rather than over it.
                Row(
                    modifier = Modifier
                        .padding(bottom = 84.dp)
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The enter offset lambda returns the full height, so the message slides up
                    // from its own height below over 300ms. On exit it shrinks vertically.
                    AnimatedVisibility(
                        visible = isPaymentResultFailed,
                        enter = slideInVertically(
                            animationSpec = tween(300)
                        ) {
                            it
                        },
                        exit = shrinkVertically()
                    ) {
                        // The outer modifier is passed here, and purchaseFailedMessage may be
                        // null. How a null message is shown depends on PaymentFailedMessage.
                        PaymentFailedMessage(modifier, purchaseFailedMessage)
                    }
                }
            }
        }
    }
}
