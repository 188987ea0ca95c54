/*
 * Renders a full-screen subscription purchase screen: a scrolling column over a two-stop animated
 * gradient, with a bottom action card laid over the lower edge of the enclosing Box.
 * SubscriptionDetail derives the gradient targets from the model's theming through
 * getBackGroundColor and animates toward them. It then stacks an optional DiscountBar, the Lottie
 * Header, either the showcase or the slogan with its description list, and the Variations.
 * BottomBar reports its measured size back through shared state, so the column ends with a spacer
 * of the same height. User choices leave only through the checkOut, onSelectedProduct and
 * onDismiss callbacks.
 */
package valsalio.amooz.feature_shop.component

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import kotlinx.coroutines.launch
import valsalio.amooz.calender.iif
import valsalio.amooz.common.R
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.gradientBackground
import valsalio.amooz.common.extension.hexToJetpackColor
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shop.model.store.DetailedDescriptionListModel
import valsalio.amooz.feature_shop.model.store.PurchasableVariationType
import valsalio.amooz.feature_shop.model.store.PurchaseAblesModel
import valsalio.amooz.feature_shop.model.store.SubscriptionShowcaseModel
import valsalio.amooz.feature_shop.model.store.SubscriptionShowcaseUxType
import valsalio.amooz.feature_shop.model.store.ThemingModel
import valsalio.amooz.feature_shop.model.store.VariationModel

/**
 * Needs a BoxScope receiver because BottomBar aligns itself to the bottom of the caller's Box. The
 * scrolling Box and the BottomBar are siblings there, and the bar is composed second so it draws
 * on top.
 */
@Composable
fun BoxScope.SubscriptionDetail(
    model: PurchaseAblesModel?,
    specialDiscountSubscriptionId: Int?,
    composition: LottieComposition?,
    showShowcase: Boolean,
    selectedUx: SubscriptionShowcaseUxType,
    purchasableVariationType: PurchasableVariationType,
    showcase: SubscriptionShowcaseModel? = null,
    onSelectedProduct: (SubscriptionShowcaseUxType, PurchaseAblesModel) -> Unit,
    checkOut: (Int?) -> Unit,
    onDismiss: () -> Unit
) {
    // Last measured BottomBar size in pixels. It starts at zero, so the first frame has no
    // trailing spacer; each onSizeChanged write triggers a recomposition that sizes the spacer.
    val bottomBarSize = remember {
        mutableStateOf(IntSize.Zero)
    }
    // Top status bar inset converted to dp. It is used either as a bare spacer or as the spacer
    // inside DiscountBar, so content always starts below the status bar.
    val statusBarPadding = WindowInsets.statusBars.getTop(LocalDensity.current).pxToDp()
    val isLight = MainTheme.colors.isLight
    // Recomputed only when the theming object changes. getBackGroundColor always returns two
    // colors, primary first, so indexes here match animatedColors.
    val initialColors = remember(model?.theming) {
        getBackGroundColor(model?.theming, isLight)
    }
    // Filled once from the first target list and kept across recompositions. Later targets reach
    // these Animatables only through animateTo in the effect below, never by replacing them.
    val animatedColors = remember { mutableListOf<Animatable<Color, *>>() }
    if (animatedColors.isEmpty()) {
        animatedColors.addAll(initialColors.map { Animatable(it) })
    }
    // Animate every gradient color towards its target whenever the selected UX or the target colors change
    LaunchedEffect(selectedUx, initialColors) {
        // Each color animates in its own child coroutine, so both stops move together. A new
        // selectedUx or new target colors cancel animations still running and restart them from the current values.
        initialColors.forEachIndexed { index, newColor ->
            launch { animatedColors[index].animateTo(newColor) }
        }
    }
    // Reading each Animatable's value during composition makes every animation frame recompose
    // with the in-between gradient.
    val currentColors = animatedColors.map { it.value }
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The gradient sits behind the scroll, so it stays fixed while the content moves over it.
        Column(
            modifier = Modifier
                .gradientBackground(currentColors, angle = 135f)
                .verticalScroll(rememberScrollState())
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The discount bar carries its own status-bar-height spacer, so both branches reserve
            // the same top gap.
            if(showcase.allowDisplayDiscountBar()){
                DiscountBar(model = model, height = statusBarPadding)
            }else {
                Spacer(Modifier.height(statusBarPadding))
            }
            Header(composition)
            Spacer(Modifier.height(24.dp))
            // The showcase needs both the flag and data; otherwise the slogan and description list
            // are shown. The first animated color tints the selection, with magenta only if the
            // color list were empty.
            if (showShowcase && showcase != null) {
                SubscriptionShowcase(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    data = showcase,
                    selectedUx = selectedUx,
                    selectedColor = currentColors.getOrNull(0) ?: Color.Magenta,
                    onSelectedProduct = onSelectedProduct
                )
            } else {
                Text(
                    text = model?.slogan ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    textAlign = TextAlign.Center,
                    style = MainTheme.typography.faPageHeaderOpposite.copy(textDirection = TextDirection.Content),
                )
                Spacer(Modifier.height(24.dp))
                DetailedDescriptionList(model?.detailedDescriptionList)
            }
            Spacer(Modifier.height(24.dp))
            // Pricing variations are shown in both branches, and their buy action goes straight to
            // checkOut.
            Variations(model?.pricing?.variations, purchasableVariationType, checkOut)
            Spacer(Modifier.height(32.dp))
            // Matches the overlaid bottom bar's height, so the last variation can scroll clear of
            // the bar instead of staying hidden behind it.
            Spacer(
                modifier = Modifier
                    .height(bottomBarSize.value.height.pxToDp())
            )
        }
    }
    BottomBar(
        modifier = Modifier
            .onSizeChanged {
                // Stores the inner Box size of the bar, which the wrapping Card fits around.
                bottomBarSize.value = IntSize(it.width, it.height)
            },
        model = model,
        specialDiscountSubscriptionId = specialDiscountSubscriptionId,
        onExit = onDismiss,
        checkOut = checkOut,
    )
}

/**
 * True when at least one showcase product has a discount percentage, read first from
 * isProductDiscounted and then from discount. A null showcase, null products or an empty list all
 * give false.
 */
fun SubscriptionShowcaseModel?.allowDisplayDiscountBar() = this?.products?.any { product ->
    val discount = product.isProductDiscounted?.discountPercentage ?: product.discount?.discountPercentage
    (discount != null)
} ?: false


/**
 * The card is pinned to the bottom of the parent Box. The caller's modifier goes to the inner Box,
 * not the Card, which is where the size callback attaches.
 */
@Composable
fun BoxScope.BottomBar(
    modifier: Modifier = Modifier,
    model: PurchaseAblesModel?,
    specialDiscountSubscriptionId: Int?,
    onExit: () -> Unit,
    checkOut: (Int?) -> Unit,
) {
    val isLight = MainTheme.colors.isLight
    // Uses the same secondary theming color as the second gradient stop, but fixed rather than
    // animated, with a blue fallback when the string is missing.
    val bgColor = run {
        val theming = model?.theming
        val bgColor = if (isLight) {
            theming?.backgroundGradiantSecondaryLight
        } else {
            theming?.backgroundGradiantSecondaryDark
        }
        val bgColorDecoded = bgColor?.hexToJetpackColor() ?: Color(0xFF0663EF)
        bgColorDecoded
    }
    // isProductDiscounted wins over discount; a discount from either one adds the suffix below.
    val discount = model?.isProductDiscounted?.discountPercentage ?: model?.discount?.discountPercentage
    // Any non-null ownership value selects the repurchase label instead of the purchase label.
    val doIHaveThisProduct = model?.doIHaveThisProduct != null
    var titleButton = if (doIHaveThisProduct) {
        model?.button?.repurchaseLabel
    } else {
        model?.button?.purchaseLabel
    }
    // For a label "Buy" with a discount, this builds "Buy" plus a space plus the localized special
    // discount text. A missing label becomes an empty string before the suffix is added.
    val textSpecialDiscount = if(discount != null) " " + stringResource(R.string.special_discount) else ""
    titleButton = titleButton.orEmpty() + textSpecialDiscount
    val navigationBarHeight = WindowInsets.navigationBars.getBottom(LocalDensity.current)
    Card(
        Modifier
            .fillMaxWidth()
            .align(Alignment.BottomEnd)
            .wrapContentHeight(),
        shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        backgroundColor = MainTheme.colors.whiteFlexible
    ) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(bgColor)
            ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The button is white with text in the bar color. checkOut receives
                // specialDiscountSubscriptionId as given, which may be null.
                RoundedButton(
                    text = titleButton ?: "",
                    backgroundColor = MainTheme.colors.whiteFix,
                    textColor = bgColor,
                    onClick = { checkOut(specialDiscountSubscriptionId) }
                )
                Spacer(Modifier.height(8.dp))
                // The dismiss text has no ripple but keeps at least a 58dp tall tap area.
                Box(
                    modifier = Modifier
                        .clickableNoRipple { onExit() }
                        .heightIn(min = 58.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.do_not_want_thanks),
                        textAlign = TextAlign.Center,
                        style = MainTheme.typography.faBody.copy(
                            color = MainTheme.colors.whiteFix
                        ),
                    )
                }
                // Half of the navigation bar inset keeps the dismiss text above the system bar.
                Spacer(Modifier.height(navigationBarHeight.pxToDp() / 2))
            }
        }
    }
}

/**
 * Picks the light or dark primary and secondary hex strings from theming. Each color falls back to
 * its own fixed color when the theming or the string is null. The result always has exactly two
 * colors.
 */
private fun getBackGroundColor(
    theming: ThemingModel?,
    isLight: Boolean
): List<Color> {
    val bgPrimaryStr = if (isLight) {
        theming?.backgroundGradiantPrimaryLight
    } else {
        theming?.backgroundGradiantPrimaryDark
    }
    val bgSecondaryStr = if (isLight) {
        theming?.backgroundGradiantSecondaryLight
    } else {
        theming?.backgroundGradiantSecondaryDark
    }
    val backgrounds = listOf(
        bgPrimaryStr?.hexToJetpackColor() ?: Color(0xFF800080),
        bgSecondaryStr?.hexToJetpackColor() ?: Color(0xFF191970),
    )
    return backgrounds
}

@Composable
fun DiscountBar(modifier: Modifier = Modifier, model: PurchaseAblesModel?,height: Dp) {
    val discount = model?.isProductDiscounted?.discountPercentage ?: model?.discount?.discountPercentage
    val day = model?.isProductDiscounted?.expiryDateInDays ?: 0
    val hours = model?.isProductDiscounted?.expiryDateInHours ?: 0
    val minutes = model?.isProductDiscounted?.expiryDateInMinutes ?: 0
    // The first matching branch wins. For example, day 2 and hours 5 gives days_hours, while day
    // 2, hours 0 and minutes 30 gives days_only, dropping the minutes. Day 0, hours 3 and minutes
    // 0 gives hours_only. All zero falls back to the generic discount text, and a missing discount
    // gives null.
    val timeText = when {
        discount == null -> null
        day > 0 && hours > 0 -> stringResource(R.string.discount_bar_days_hours, day, hours)
        hours > 0 && minutes > 0 -> stringResource(R.string.discount_bar_hours_minutes, hours, minutes)
        day > 0 -> stringResource(R.string.discount_bar_days_only, day)
        hours > 0 -> stringResource(R.string.discount_bar_hours_only, hours)
        minutes > 0 -> stringResource(R.string.discount_bar_minutes_only, minutes)
        else -> stringResource(R.string.discount)
    }
    // Two spans in the same black body style put the percentage first and the time text second.
    val finalText = buildAnnotatedString {
        withStyle(
            MainTheme.typography.faBody.copy(
                color = MainTheme.colors.blackFix,
            ).toSpanStyle()
        ) {
            append("$discount% ")
        }
        withStyle(
            MainTheme.typography.faBody.copy(
                color = MainTheme.colors.blackFix,
            ).toSpanStyle()
        ) {
            append(timeText)
        }
    }
    // Reserves the status bar height above the yellow strip, so the strip starts below the system
    // bar and the gradient shows through the gap.
    Spacer(Modifier.height(height))
    Row(
        modifier = modifier.iif(
            discount == null
        ) {
            padding(0.dp)
        }
            .background(Color(0xFFFAD20F))
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Takes all width left beside the icon. It stays on one line with an ellipsis and is laid
        // out right to left.
        Text(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .weight(1f),
            text = finalText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MainTheme.typography.faBody.copy(
                color = MainTheme.colors.blackFix,
                textAlign = TextAlign.Start,
                textDirection = TextDirection.Rtl
            )
        )
        Image(
            painter = painterResource(R.drawable.offer),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
    }
}

/**
 * With weights 0.5, 1 and 0.5, the animation gets half of the row width. aspectRatio makes it a
 * square, and it loops for as long as it is shown.
 */
@Composable
fun Header(composition: LottieComposition?) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Spacer(Modifier.weight(0.5f))
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .weight(1f)
                .aspectRatio(1f),
            isPlaying = true,
            contentScale = ContentScale.FillWidth,
            iterations = LottieConstants.IterateForever
        )
        Spacer(Modifier.weight(0.5f))
    }
}

@Composable
fun DetailedDescriptionList(detailedDescriptionList: List<DetailedDescriptionListModel>?) {
    // A null list draws nothing. An empty list still draws the rounded background box, but with no
    // spacers or items in it.
    detailedDescriptionList ?: return
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .wrapContentHeight()
            .background(
                MainTheme.colors.blackTransparent1,
                shape = MainTheme.shapes.round10
            )
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        ) {
            // One spacer before the first item and one after every item give even 24dp gaps top,
            // bottom and between items. Null item fields become empty strings.
            detailedDescriptionList.forEachIndexed { index, model ->
                if (index == 0) Spacer(Modifier.height(24.dp))
                DetailedDescription(
                    title = model.title ?: "",
                    subtitle = model.subtitle ?: "",
                    thumbnail = model.thumbnail ?: "",
                )
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}

@Composable
fun Variations(
    variations: List<VariationModel>?,
    purchasableVariationType: PurchasableVariationType,
    checkOut: (Int?) -> Unit,
) {
    // A null list draws nothing, so the caller's surrounding spacers still appear.
    variations ?: return
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(
                MainTheme.colors.blackTransparent1,
                shape = MainTheme.shapes.round10
            )
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        ) {
            // Spacing follows the description list's pattern, at 16dp. Each item gets checkOut as
            // its buy callback, together with the shared variation type.
            variations.forEachIndexed { index, model ->
                if (index == 0) Spacer(Modifier.height(16.dp))
                OppositeItem(model, purchasableVariationType, onBuySubscription = checkOut)
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}
