/*
 * Holds every argument of one player render and, when invoked with a Composer and an Int, forwards
 * them unchanged to MediacastPlayerBody. This is the variant carrying playback flags (playing,
 * muted, controls visible, full screen) and the click callback onItemClick. All fields are fixed
 * at construction, so showing new values needs a new instance.
 */
package valsalio.amooz.feature_mediacast.component

import valsalio.amooz.common.model.media.ScrollType
import valsalio.amooz.common_domain.model.RepeatMode
import valsalio.amooz.feature_mediacast.model.ScreenMode
import valsalio.amooz.feature_shared_domain.PlayItem

internal class MediacastPlayerLambda0(
    private val item: PlayItem?,
    private val index: Int,
    private val isFullScreen: Boolean,
    private val isPlaying: Boolean,
    private val isMuted: Boolean,
    private val isControlsVisible: Boolean,
    private val screenMode: ScreenMode,
    private val progress: Float,
    private val scrollType: ScrollType,
    private val repeatMode: RepeatMode,
    private val onSeek: (Float) -> Unit,
    private val onBack: () -> Unit,
    private val onPlayPause: () -> Unit,
    private val onNext: () -> Unit,
    private val onPrevious: () -> Unit,
    private val onFullScreen: () -> Unit,
    private val onItemClick: (String, Int) -> Unit,
    private val onDownload: (type: PlayType) -> Unit,
    private val currentIndex: Int,
    private val itemCount: Int,
    private val count: Int,
) : Function2<androidx.compose.runtime.Composer, Int, kotlin.Unit> {
    /**
     * Both arguments are passed through untouched.
     */
    override fun invoke(p1: androidx.compose.runtime.Composer, p2: Int) {
        // Kotlin allows the trailing positional Composer and Int only because every named argument
        // before them sits in its declared position, so the argument order here must follow
        // MediacastPlayerBody's parameter order.
        MediacastPlayerBody(
            item = item,
            index = index,
            isFullScreen = isFullScreen,
            isPlaying = isPlaying,
            isMuted = isMuted,
            isControlsVisible = isControlsVisible,
            screenMode = screenMode,
            progress = progress,
            scrollType = scrollType,
            repeatMode = repeatMode,
            onSeek = onSeek,
            onBack = onBack,
            onPlayPause = onPlayPause,
            onNext = onNext,
            onPrevious = onPrevious,
            onFullScreen = onFullScreen,
            onItemClick = onItemClick,
            onDownload = onDownload,
            currentIndex = currentIndex,
            itemCount = itemCount,
            count = count,
            p1,
            p2,
        )
    }
}
