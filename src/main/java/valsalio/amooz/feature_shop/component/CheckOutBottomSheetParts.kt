package valsalio.amooz.feature_shop.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.formatDecimalSeparator
import valsalio.amooz.feature_shop.model.store.payment.CheckoutModel

/**
 * The receipt card of CheckOutBottomSheet: thumbnail and product title, then one row per checkout
 * detail (title, value and optional hint) and the final price in toman.
 */
@Composable
internal fun CheckoutCardContent(model: CheckoutModel?, thumbnail: String?, title: String) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            ImageLoader(modifier = Modifier.size(48.dp), model = thumbnail, contentScale = ContentScale.Inside)
            Spacer(Modifier.width(8.dp))
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = MainTheme.typography.faSubtitle1.copy(textDirection = TextDirection.ContentOrRtl)
            )
        }
        model?.details?.forEach { detail ->
            Spacer(Modifier.height(8.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = detail.title.orEmpty(), style = MainTheme.typography.faBody.copy(color = MainTheme.colors.grey2))
                Text(text = detail.value.orEmpty(), style = MainTheme.typography.faBody.copy(color = MainTheme.colors.grey1))
            }
            detail.hint?.let {
                Text(text = it, style = MainTheme.typography.faTag.copy(color = MainTheme.colors.grey2))
            }
        }
        model?.finalPrice?.let { price ->
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.toman_with_value, price.toString().formatDecimalSeparator()),
                modifier = Modifier.fillMaxWidth(),
                style = MainTheme.typography.faSubtitle1.copy(textDirection = TextDirection.ContentOrRtl)
            )
        }
    }
}

/** The "pay part with gems" checkbox; the row around it flips [checked]. */
@Composable
internal fun GemCheckbox(checked: MutableState<Boolean>) {
    Checkbox(
        checked = checked.value,
        onCheckedChange = null,
        colors = CheckboxDefaults.colors(
            checkedColor = MainTheme.colors.systemColorBlue,
            uncheckedColor = MainTheme.colors.grey3
        )
    )
}

/** The failed-payment notice shown over the pay button; nothing when [message] is null. */
@Composable
internal fun PaymentFailedMessage(modifier: Modifier, message: String?) {
    message ?: return
    Text(
        text = message,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(MainTheme.colors.error, MainTheme.shapes.round5)
            .padding(8.dp),
        style = MainTheme.typography.faTag.copy(color = MainTheme.colors.whiteFix, textDirection = TextDirection.ContentOrRtl)
    )
}
