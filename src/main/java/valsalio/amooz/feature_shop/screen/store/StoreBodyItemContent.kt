/*
 * Renders one row of the store's lazy list by treating the item at the given index as a bundle
 * whose containers each show an optional bold title followed by their purchasable entries. Each
 * entry goes to Purchasable with the shared gem and timer values, while the details and purchase
 * callbacks are first wrapped in remembered adapter objects.
 */
package valsalio.amooz.feature_shop.screen.store

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shop.model.store.PurchasableBundleModel
import valsalio.amooz.feature_shop.model.store.TransientRemainingTime
import valsalio.amooz.feature_shop.model.store.payment.PaymentRequestModel

class StoreBodyItemContent(
    private val items: List<*>,
    private val gemExchangeValue: Int,
    private val transientRemainingTimeMinute: TransientRemainingTime?,
    private val gemLoadingId: Int?,
    private val onSubscriptionDetails: (Boolean, Int?) -> Unit,
    private val onShowProductDetails: (PaymentRequestModel, Int?) -> Unit,
    private val onPurchase: (Int?, PaymentRequestModel) -> Unit
) {

    @Suppress("UnusedReceiverParameter")
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Every element of items must be a PurchasableBundleModel; any other type throws a
        // ClassCastException, and an index outside the list throws as well.
        val item = items[index] as PurchasableBundleModel

        item.containers?.forEach {
            // A title is shown only when it is non-null and the container reports isKnown, with 8
            // dp of space above and 16 dp below.
            if (it?.title != null && it.isKnown) {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = it.title,
                    modifier = Modifier.fillMaxWidth(),
                    style = MainTheme.typography.button.copy(
                        color = MainTheme.colors.grey1,
                        fontWeight = FontWeight.Bold,
                        textDirection = TextDirection.Content
                    )
                )
                Spacer(Modifier.height(16.dp))
            }
            it?.purchaseAbles?.forEach { purchase ->
                if (purchase != null) {
                    Purchasable(
                        purchase,
                        gemExchangeValue,
                        transientRemainingTimeMinute,
                        gemLoadingId,
                        onSubscriptionDetails,
                        remember(onShowProductDetails) { ShowProductDetailsCallback(onShowProductDetails) },
                        remember(onPurchase) { PurchaseCallback(onPurchase) }
                    )
                }
                // This spacer sits outside the null check, so every entry, including a null one,
                // adds 16 dp.
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}
