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
        title = state.nextSession?.title.orEmpty(),
        thumbnailUrl = state.nextSession?.imageUrl.orEmpty(),
        isFullscreen = isNextPreviewSessionInFullScreen,
        onCancel = onCancelNextSession,
        onConfirmNextSession = { onConfirmNextSession() },
    )
}
