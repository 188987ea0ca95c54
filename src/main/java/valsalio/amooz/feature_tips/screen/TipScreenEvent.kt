/*
 * One-off tips screen events: show a snackbar, or continue to the next session.
 */
package valsalio.amooz.feature_tips.screen

import valsalio.amooz.common.component.SnackBarData

sealed class TipScreenEvent {
    data class ShowSnackBar(val data: SnackBarData) : TipScreenEvent()
    object ContinueToNextSession : TipScreenEvent()
}
