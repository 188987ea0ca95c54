/*
 * UI actions for the reactions screen: either show a snackbar with the given data, or do nothing.
 */
package valsalio.amooz.feature_feed.screen.allReactions

import valsalio.amooz.common.component.SnackBarData

sealed class ReactionsUiAction {
    data class ShowSnackBar(val data: SnackBarData) : ReactionsUiAction()
    data object None : ReactionsUiAction()
}
