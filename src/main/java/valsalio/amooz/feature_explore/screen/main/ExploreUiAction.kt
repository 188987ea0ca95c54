/*
 * One-off UI events for the explore screen: return home, or show a snackbar.
 */
package valsalio.amooz.feature_explore.screen.main

import valsalio.amooz.common.component.SnackBarData

sealed class ExploreUiAction {
    data object NavigateToHome: ExploreUiAction()
    data class ShowSnackBar(val data: SnackBarData): ExploreUiAction()
}
