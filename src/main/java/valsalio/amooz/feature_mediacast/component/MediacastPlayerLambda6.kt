/*
 * Captures a modifier, the item with its duration in milliseconds, and the player's modes and
 * callbacks, then passes them all to MediacastPlayerBody when invoked with a Composer and an Int.
 * This variant has no index, playback flags, selectedKey or onItemClick, but is the only one of
 * these three carrying a caller modifier.
 */
package valsalio.amooz.feature_mediacast.component

import androidx.compose.ui.Modifier
import valsalio.amooz.common.model.media.ScrollType
import valsalio.amooz.common_domain.model.RepeatMode
import valsalio.amooz.feature_mediacast.model.ScreenMode
import valsalio.amooz.feature_shared_domain.PlayItem

internal class MediacastPlayerLambda6(
    private val modifier: Modifier,
    private val item: PlayItem?,
    private val durationMillis: Long,
    private val screenMode: ScreenMode,
    private val scrollType: ScrollType,
    private val repeatMode: RepeatMode,
    private val progress: Float,
    private val onSeek: (Float) -> Unit,
    private val onBack: () -> Unit,
    private val onPlayPause: () -> Unit,
    private val onNext: () -> Unit,
    private val onPrevious: () -> Unit,
    private val onFullScreen: () -> Unit,
    private val onDownload: (type: PlayType) -> Unit,
    private val currentIndex: Int,
    private val itemCount: Int,
    private val count: Int,
) : Function2<androidx.compose.runtime.Composer, Int, kotlin.Unit> {
    /**
     * Invoking twice makes two identical calls; no value is cached.
     */
    override fun invoke(p1: androidx.compose.runtime.Composer, p2: Int) {
        // The Composer and Int go last and positionally, so the named arguments ahead of them must
        // keep the body's declared parameter order.
        MediacastPlayerBody(
            modifier = modifier,
            item = item,
            durationMillis = durationMillis,
            screenMode = screenMode,
            scrollType = scrollType,
            repeatMode = repeatMode,
            progress = progress,
            onSeek = onSeek,
            onBack = onBack,
            onPlayPause = onPlayPause,
            onNext = onNext,
            onPrevious = onPrevious,
            onFullScreen = onFullScreen,
            onDownload = onDownload,
            currentIndex = currentIndex,
            itemCount = itemCount,
            count = count,
            p1,
            p2,
        )
    }
}
