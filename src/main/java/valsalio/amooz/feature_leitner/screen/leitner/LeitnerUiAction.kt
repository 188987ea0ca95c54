/*
 * One-off events the Leitner screen reacts to: going to the store, a direct purchase or a review,
 * or showing a snackbar.
 */
package valsalio.amooz.feature_leitner.screen.leitner

import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.navigation.navType.ShoppingNavType

sealed class LeitnerUiAction {
    data class NavigateToStore(val navType: ShoppingNavType): LeitnerUiAction()
    data object NavigateToUnSafeDirectPurchase: LeitnerUiAction()
    data class ShowSnackBar(val data: SnackBarData): LeitnerUiAction()
    data object NavigateToLeitnerReview: LeitnerUiAction()
}
