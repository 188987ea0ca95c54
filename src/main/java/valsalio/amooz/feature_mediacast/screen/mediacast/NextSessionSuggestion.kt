/*
 * Shows a preview of the next session using its title and image. When there is no next session,
 * empty strings are used instead. The full-screen flag is passed as isLast, and cancel and confirm
 * clicks go to the caller.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.runtime.Composable

import valsalio.amooz.feature_mediacast.component.NextSessionPreview

@Composable
fun NextSessionSuggestion(
    state: MediacastScreenState,
    isNextPreviewSessionInFullScreen: Boolean,
    onCancelNextSession: () -> Unit,
    onConfirmNextSession: () -> Unit,
) {
    NextSessionPreview(
        name = state.nextSession?.title.orEmpty(),
        image = state.nextSession?.imageUrl.orEmpty(),
        isLast = isNextPreviewSessionInFullScreen,
        onCancelClick = onCancelNextSession,
        onConfirmClick = { onConfirmNextSession() },
    )
}
