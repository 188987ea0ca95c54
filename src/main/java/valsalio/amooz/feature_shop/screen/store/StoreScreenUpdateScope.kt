/*
 * Holds the store state, the action flow, every navigation and purchase callback and two integer
 * flags, and passes them into StoreScreenContent when invoked with a Composer and an Int. Keeping
 * the arguments as fields lets the whole screen call be repeated with a new Composer without
 * rebuilding its inputs.
 */
package valsalio.amooz.feature_shop.screen.store

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.feature_shop.model.store.payment.PaymentRequestModel

class StoreScreenUpdateScope(
    private val state: StoreState,
    private val flow: SharedFlow<StoreUiAction>,
    private val onExit: () -> Unit,
    private val onOpenShopping: (ShoppingNavType) -> Unit,
    private val onOpenUnSafeDirectPurchase: () -> Unit,
    private val removeLoading: () -> Unit,
    private val onSubscriptionDetails: (SubscriptionViewModel, SubscriptionPackageViewModel) -> Unit,
    private val onShowProductDetails: (PaymentRequestModel, Int?) -> Unit,
    private val onPurchase: (Int?, PaymentRequestModel) -> Unit,
    private val onRetry: () -> Unit,
    private val onOpenWallet: () -> Unit,
    private val onDismiss: () -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, i: Int) {
        // Arguments are positional and several callbacks share the () -> Unit type, so a
        // misordered argument would still compile but route the wrong action; changed and
        // defaultFlags precede the composer and i, which pass through as received.
        return StoreScreenContent(
            state,
            flow,
            onExit,
            onOpenShopping,
            onOpenUnSafeDirectPurchase,
            removeLoading,
            onSubscriptionDetails,
            onShowProductDetails,
            onPurchase,
            onRetry,
            onOpenWallet,
            onDismiss,
            changed,
            defaultFlags,
            composer,
            i
        )
    }
}
