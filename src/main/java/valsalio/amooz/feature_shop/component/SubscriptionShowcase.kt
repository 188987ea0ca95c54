/*
 * Renders a subscription comparison card for up to two products: a slogan above, then a rounded
 * panel where a highlight layer sits behind a table of product names, discount tags and feature
 * ticks. SubscriptionShowcase measures the panel, maps the selected UX type to a product with
 * getSelectedProduct, and passes that product's id down to every section. ShowcaseRow draws the
 * column highlights behind ShowcaseContent and sets its height from the measured panel size. Both
 * layers split their width into equal weighted columns, so highlights, names, discounts and ticks
 * line up. Clicks report a UX type from getUxType, which getSelectedProduct maps back to the same
 * column.
 */
package valsalio.amooz.feature_shop.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.DualFontStyleText
import valsalio.amooz.common.extension.dpToSp
import valsalio.amooz.common.extension.gradientBackground
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shop.model.store.PurchaseAblesModel
import valsalio.amooz.feature_shop.model.store.SubscriptionShowcaseModel
import valsalio.amooz.feature_shop.model.store.SubscriptionShowcaseUxType

@Composable
fun SubscriptionShowcase(
    modifier: Modifier = Modifier,
    data: SubscriptionShowcaseModel,
    selectedUx: SubscriptionShowcaseUxType,
    selectedColor: Color,
    dividerColor: Color = MainTheme.colors.whiteFix.copy(alpha = .20f),
    borderSize: Dp = 2.dp,
    onSelectedProduct: (SubscriptionShowcaseUxType, PurchaseAblesModel) -> Unit,
) {
    // Holds the panel's measured pixel size, which onSizeChanged writes and ShowcaseRow reads. It
    // starts at zero, so the highlight row has zero height until the first measurement triggers a
    // recomposition.
    var size by remember { mutableStateOf(IntSize.Zero) }
    // Only the first two products are shown, because getSelectedProduct and getUxType know just
    // two positions.
    val products = data.products.take(2)
    // Null when the list is too short for the chosen type, for example USER_SELECTED with one
    // product; then no column is highlighted.
    val selected = getSelectedProduct(selectedUx, products)
    Slogan(modifier, products, selected)
    Box(
        modifier = modifier
            .onSizeChanged { size = it }
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(MainTheme.shapes.round10)
            .background(MainTheme.colors.blackTransparent1),
        contentAlignment = Alignment.TopStart,
    ) {
        // Declared first so it is drawn underneath ShowcaseContent, which both share the Box's
        // top-start corner.
        ShowcaseRow(
            products,
            selected?.id,
            selectedColor,
            borderSize,
            size,
            onSelectedProduct,
        )
        ShowcaseContent(
            products,
            selected?.id,
            data,
            dividerColor,
        )
    }
}

@Composable
private fun Slogan(
    modifier: Modifier,
    products: List<PurchaseAblesModel>,
    selected: PurchaseAblesModel?,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Every slogan is stacked in the same Box, and only the selected one gets a visible
        // colour. The Box therefore always takes the height of the tallest slogan, so switching
        // products does not shift the layout below.
        products.forEach { item ->
            Text(
                text = item.slogan.orEmpty(),
                modifier = Modifier,
                style = MainTheme.typography.faPageHeaderOpposite.copy(
                    color = if (selected?.id == item.id) MainTheme.colors.whiteFix else Color.Transparent,
                    textDirection = TextDirection.Content,
                ),
                textAlign = TextAlign.Center,
            )
        }
    }
    Spacer(Modifier.height(24.dp))
}

@Composable
fun ShowcaseRow(
    products: List<PurchaseAblesModel>,
    selectedId: Int?,
    selectedColor: Color,
    borderSize: Dp,
    rowSize: IntSize,
    onSelectedProduct: (SubscriptionShowcaseUxType, PurchaseAblesModel) -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth()
            .offset(y = borderSize)
            .height(with(LocalDensity.current) { rowSize.height.toDp() })
            .offset(y = borderSize)
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Each item is told its UX type by position: index 0 reports SUGGESTION_SELECTED and index
        // 1 reports USER_SELECTED.
        products.forEachIndexed { index, item ->
            ShowcaseItem(item, getUxType(index), selectedId, selectedColor, borderSize, onSelectedProduct)
        }
        // This trailing weight takes one share, matching the feature-name column in
        // ShowcaseContent. With two products the width splits into three equal thirds.
        Spacer(Modifier.weight(1f))
    }
}

@Composable
fun RowScope.ShowcaseItem(
    product: PurchaseAblesModel,
    uxType: SubscriptionShowcaseUxType,
    selectedId: Int?,
    selectedColor: Color,
    borderSize: Dp,
    onSelectedProduct: (SubscriptionShowcaseUxType, PurchaseAblesModel) -> Unit
) {
    Box(
        Modifier
            // clickable without ripple
            .composed {
                // Remembered inside composed so each item keeps its own interaction source across
                // recompositions.
                val interactionSource = remember { MutableInteractionSource() }
                clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = true,
                    onClick = { onSelectedProduct(uxType, product) }
                )
            }
            .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
            .iif(product.id == selectedId) {
                border(
                    width = borderSize,
                    color = selectedColor,
                    shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
                )
            }
            .weight(1f)
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The gradient layer is added only for the selected product and fills the item without
        // changing its size. It fades the selected colour from 0.6 to 0 alpha.
        if (product.id == selectedId) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .gradientBackground(
                        listOf(
                            selectedColor.copy(alpha = 0.6f),
                            selectedColor.copy(alpha = 0f)
                        ),
                        90F
                    )
            )
        }
    }
}

@Composable
fun ShowcaseContent(
    products: List<PurchaseAblesModel>,
    selectedId: Int?,
    data: SubscriptionShowcaseModel,
    dividerColor: Color
) {
    // The top padding matches ShowcaseRow, and the extra 16dp spacer below pushes the names down
    // inside the highlighted column.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(16.dp))
        ProductNamesRow(products)
        DiscountRow(products)
        Spacer(Modifier.height(8.dp))
        FeatureShowcaseContent(data, dividerColor, selectedId)
    }
}

@Composable
fun ProductNamesRow(products: List<PurchaseAblesModel>) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Each product gets an equal weighted column, and the trailing spacer adds one more share.
        // Names therefore line up with the highlight columns and the tick columns.
        products.forEach { item ->
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                DualFontStyleText(
                    text = item.title.orEmpty(),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    faStyle = MainTheme.typography.faSubtitle1.copy(
                        color = MainTheme.colors.whiteFix
                    ),
                    enStyle = MainTheme.typography.enSubtitle1.copy(
                        color = MainTheme.colors.whiteFix
                    ),
                    style = LocalTextStyle.current.copy(
                        textAlign = TextAlign.Center,
                        textDirection = TextDirection.ContentOrRtl,
                    )
                )
            }
        }
        // Reserves the feature-name column so the product names stay above their tick columns.
        Spacer(Modifier.weight(1f))
    }
}

@Composable
fun DiscountRow(products: List<PurchaseAblesModel>) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // An empty Column is still emitted for a product with no discount, which keeps later
        // columns in their places.
        products.forEach { item ->
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A percentage from isProductDiscounted wins. The discount field is used only when
                // the first is null, and if both are null no tag is shown.
                val discount = item.isProductDiscounted?.discountPercentage?.toString()
                    ?: item.discount?.discountPercentage?.toString()
                if (discount != null) {
                    Spacer(Modifier.height(8.dp))
                    DiscountTag(discount)
                }
            }
        }
        Spacer(Modifier.weight(1f))
    }
}

@Composable
fun DiscountTag(discount: String) {
    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .clip(CircleShape)
            .background(color = Color(0xFFE4C427))
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.discountMessage0, "$discount%"),
            style = MainTheme.typography.faSubTag.copy(
                color = Color(0xFF5E4F08),
                fontSize = 10.dp.dpToSp(),
                textAlign = TextAlign.Start,
                textDirection = TextDirection.Rtl,
                lineHeight = 15.dp.dpToSp()
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(Modifier.width(4.dp))
        Image(
            painter = painterResource(R.drawable.offer),
            contentDescription = "",
            modifier = Modifier.size(16.dp)
        )
    }
}

/**
 * Emits one row per feature directly into the caller's Column. Each row has one tick cell per
 * product state, followed by the feature name.
 */
@Composable
fun FeatureShowcaseContent(
    data: SubscriptionShowcaseModel,
    dividerColor: Color,
    selectedId: Int?
) {
    data.featureShowcaseModels.forEachIndexed { index, item ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .iif(index < data.featureShowcaseModels.lastIndex) {
                    drawBehind {
                        drawLine(
                            color = dividerColor,
                            start = Offset(0f, size.height),
                            end = Offset(size.width, size.height),
                            strokeWidth = 1.dp.toPx(),
                        )
                    }
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Looked up in the full data.products, not in the two-item list. If no product has the
            // selected id, indexOfFirst returns -1 and every tick stays at 0.6 alpha.
            val selectedIndex = data.products.indexOfFirst { it.id == selectedId }
            // This index shadows the row index and counts product columns. A false state leaves an
            // empty weighted Box so later cells keep their columns.
            item.productStates.forEachIndexed { index, state ->
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 10.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    if (state) {
                        Icon(
                            painter = painterResource(R.drawable.ic_tik),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = MainTheme.colors.whiteFix.copy(
                                alpha = if (selectedIndex == index) 1f else 0.6f
                            )
                        )
                    }
                }
            }
            // Takes one weight share, matching the trailing spacer in ShowcaseRow and
            // ProductNamesRow.
            DualFontStyleText(
                text = item.name,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 8.dp)
                    .padding(start = 8.dp),
                faStyle = MainTheme.typography.faSubtitle2.copy(
                    color = MainTheme.colors.whiteFix
                ),
                enStyle = MainTheme.typography.enSubtitle2.copy(
                    color = MainTheme.colors.whiteFix
                ),
                style = LocalTextStyle.current.copy(
                    textAlign = TextAlign.Start,
                    textDirection = TextDirection.ContentOrRtl,
                )
            )
        }
    }
}

/**
 * Maps a UX type to a list position: SUGGESTION_SELECTED picks index 0 and every other value picks
 * index 1. getOrNull returns null instead of throwing when the list is too short.
 */
fun getSelectedProduct(
    selectedUx: SubscriptionShowcaseUxType,
    products: List<PurchaseAblesModel>
): PurchaseAblesModel? {
    return when (selectedUx) {
        SubscriptionShowcaseUxType.SUGGESTION_SELECTED -> products.getOrNull(0)
        else -> products.getOrNull(1)
    }
}

/**
 * Works as the reverse of getSelectedProduct for positions 0 and 1, so clicking a column selects
 * that same column. Any index above 0 maps to USER_SELECTED.
 */
fun getUxType(index: Int): SubscriptionShowcaseUxType {
    return if (index == 0) SubscriptionShowcaseUxType.SUGGESTION_SELECTED else SubscriptionShowcaseUxType.USER_SELECTED
}
