/*
 * Defines the closed set of purchase screen actions: two bottom sheet commands with no data, and
 * two that carry a payload.
 */
package valsalio.amooz.feature_shop.screen.purchaseScreen

import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.navigation.navType.PaymentResultNavType

sealed class PurchaseUiAction {
  data object ShowBottomSheet: PurchaseUiAction()
  data object HideBottomSheet: PurchaseUiAction()
  data class OnDismiss(val result:PaymentResultNavType): PurchaseUiAction()
  data class ShowSnackBar(val data:SnackBarData): PurchaseUiAction()
}
