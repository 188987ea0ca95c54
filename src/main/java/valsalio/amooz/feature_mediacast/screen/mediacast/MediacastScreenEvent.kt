/*
 * Sealed set of three screen events: both bottom-sheet events are singletons, and only
 * ShowSnackBar carries SnackBarData.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import valsalio.amooz.common.component.SnackBarData

sealed class MediacastScreenEvent {
    data object ShowBottomSheet : MediacastScreenEvent()
    data object CloseBottomSheet : MediacastScreenEvent()
    data class ShowSnackBar(val data: SnackBarData) : MediacastScreenEvent()
}
