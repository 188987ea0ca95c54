/*
 * Collects store UI actions from a flow and turns each into navigation or snackbar side effects
 * through the injected callbacks. The unsafe direct purchase action exits the store before opening
 * its screen, a snackbar action shows its own data, and opening shopping depends on whether the
 * network is available.
 */
package valsalio.amooz.feature_shop.screen.store

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.R
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo
import valsalio.amooz.common.navigation.navType.ShoppingNavType

internal class StoreScreenActionCollector(
    private val onExit: () -> Unit,
    private val onOpenUnSafeDirectPurchase: () -> Unit,
    private val localSnackBar: LocalSnackBarProviderInfo,
    private val removeLoading: () -> Unit,
    private val connectionErrorText: String,
    private val onOpenShopping: (ShoppingNavType) -> Unit
) : FlowCollector<StoreUiAction> {
    override suspend fun emit(value: StoreUiAction) {
        when (value) {
            StoreUiAction.ShowUnSafeDirectPurchaseScreen -> {
                onExit()
                onOpenUnSafeDirectPurchase()
            }

            is StoreUiAction.ShowSnackBar -> localSnackBar.showMessage(value.data)
            is StoreUiAction.OpenShopping -> {
                // With no network, the loading state is cleared before the connection error text
                // is shown with the error icon, and no navigation takes place.
                if (value.networkAvailable.not()) {
                    removeLoading()
                    localSnackBar.showMessage(
                        SnackBarData(
                            message = connectionErrorText,
                            icon = R.drawable.ic_snackbar_error
                        )
                    )
                } else {
                    // isApiFetchRequired is always forced to false on the forwarded nav
                    // type, whatever the action carried.
                    onOpenShopping(value.shoppingNavType.copy(isApiFetchRequired = false))
                }
            }
        }
    }
}
