/*
 * One-off tips screen events: a snackbar message, or continuing to the next session.
 */
package valsalio.amooz.feature_tips.tips

sealed class TipScreenEvent {
    data class SnackBarMessage(val message: String): TipScreenEvent()
    object ContinueToNextSession: TipScreenEvent()
}
