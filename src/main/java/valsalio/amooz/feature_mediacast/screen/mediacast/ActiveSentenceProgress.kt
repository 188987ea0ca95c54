/*
 * Shows a playback progress fill behind one transcript line, only while that line is the
 * highlighted one and line tracking is on, reading the fraction from the controller's player state
 * for playItem.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import valsalio.amooz.feature_mediacast.model.SimpleSentenceModel
import valsalio.amooz.feature_shared.component.sentence.ui.drawBehindProgress
import valsalio.amooz.feature_shared_domain.PlayItem
import valsalio.amooz.feature_shared_domain.VideoController

// Draws playback progress behind the sentence currently being tracked
@Composable
fun ActiveSentenceProgress(
    id: Int,
    highlightedId: Int?,
    isActiveLineTracker: Boolean,
    controller: VideoController,
    playItem: PlayItem,
    sentence: SimpleSentenceModel
) {
    if (highlightedId != null && id == highlightedId && isActiveLineTracker) {
        // If the controller has no state flow for playItem, or the flow has not emitted yet
        // (initial value null), progress stays null.
        val progress = controller.playerStateFlow(playItem)
            ?.let { playerState ->
                CookedProgressFlow(playerState)
            }
            ?.collectAsState(null)?.value
        drawBehindProgress(
            progress = progress,
            isLtr = sentence.isEnglishText
        )
    }
}
