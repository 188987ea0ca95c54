/*
 * Defines one-off screen events, and a snackbar request is the only kind.
 */
package valsalio.amooz.feature_explore.screen.exploreAiAssistants

import valsalio.amooz.common.component.SnackBarData

sealed class ExploreAiAssistantsScreenEvent {
    data class ShowSnackBar(val data: SnackBarData) : ExploreAiAssistantsScreenEvent()
}
