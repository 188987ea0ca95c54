package valsalio.amooz.feature_shop.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.formatDecimalSeparator
import valsalio.amooz.feature_shop.model.store.PurchaseAblesModel
import valsalio.amooz.feature_shop.model.store.PurchaseProductModel
import valsalio.amooz.feature_shop.model.store.StoreCardModel

/** Card body of PurchasableDetailsBottomSheet: the product thumbnail and the label (title × count). */
internal fun cardContent(product: PurchaseAblesModel?, label: String): @Composable () -> Unit = {
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        ImageLoader(modifier = Modifier.size(48.dp), model = product?.images?.thumbnail, contentScale = ContentScale.Inside)
        Spacer(Modifier.width(8.dp))
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = MainTheme.typography.faSubtitle1.copy(textDirection = TextDirection.ContentOrRtl)
        )
    }
}

/**
 * Button body of PurchasableDetailsBottomSheet: the given label, else the product's repurchase label
 * when it is already held or its purchase label, followed by the gem price when there is one.
 */
internal fun buttonLabelContent(
    gemCount: Int,
    purchaseButtonLabel: String?,
    purchasedProduct: PurchaseProductModel?,
    product: PurchaseAblesModel?,
): @Composable () -> Unit = {
    val label = purchaseButtonLabel
        ?: if (purchasedProduct != null) product?.button?.repurchaseLabel else product?.button?.purchaseLabel
    Row(verticalAlignment = Alignment.CenterVertically) {
        label?.let {
            Text(text = it, style = MainTheme.typography.button.copy(color = MainTheme.colors.whiteFix))
            Spacer(Modifier.width(8.dp))
        }
        if (gemCount > 0) {
            Text(
                text = gemCount.toString().formatDecimalSeparator(),
                style = MainTheme.typography.button.copy(color = MainTheme.colors.whiteFix)
            )
            Spacer(Modifier.width(4.dp))
            Image(painterResource(R.drawable.ic_gem), contentDescription = null, modifier = Modifier.size(20.dp))
        }
    }
}

/**
 * Button body of TransientCard: the card's purchase label (when it has one), then the gem price
 * and the gem icon, in the button text colour.
 */
@Composable
internal fun ButtonGemContent(gemEquivalentValue: Int, textColor: Color?, data: StoreCardModel) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        data.purchaseLabel?.let {
            Text(text = it, style = MainTheme.typography.faSubtitle1.copy(color = textColor ?: MainTheme.colors.whiteFix))
            Spacer(Modifier.width(8.dp))
        }
        Text(
            text = gemEquivalentValue.toString().formatDecimalSeparator(),
            style = MainTheme.typography.faSubtitle1.copy(color = textColor ?: MainTheme.colors.whiteFix)
        )
        Spacer(Modifier.width(4.dp))
        Image(painterResource(R.drawable.ic_gem), contentDescription = null, modifier = Modifier.size(20.dp))
    }
}
