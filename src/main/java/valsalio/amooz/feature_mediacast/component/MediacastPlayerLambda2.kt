/*
 * Captures the arguments for one MediacastPlayerBody call and replays them when invoked with a
 * Composer and an Int. Unlike the other variants it carries a selectedKey of any type and an
 * onSeek callback that also accepts null, and it has no playback flags or modifier.
 */
package valsalio.amooz.feature_mediacast.component

import valsalio.amooz.common.model.media.ScrollType
import valsalio.amooz.common_domain.model.RepeatMode
import valsalio.amooz.feature_mediacast.model.ScreenMode
import valsalio.amooz.feature_shared_domain.PlayItem

internal class MediacastPlayerLambda2(
    private val item: PlayItem?,
    private val index: Int,
    private val selectedKey: Any?,
    private val progress: Float,
    private val screenMode: ScreenMode,
    private val scrollType: ScrollType,
    private val repeatMode: RepeatMode,
    private val onBack: () -> Unit,
    private val onPlayPause: () -> Unit,
    private val onNext: () -> Unit,
    private val onPrevious: () -> Unit,
    private val onFullScreen: () -> Unit,
    private val onSeek: (Float?) -> Unit,
    private val onItemClick: (String, Int) -> Unit,
    private val onDownload: (type: PlayType) -> Unit,
    private val currentIndex: Int,
    private val itemCount: Int,
    private val count: Int,
) : Function2<androidx.compose.runtime.Composer, Int, kotlin.Unit> {
    /**
     * Each invocation reads the same captured values, so repeated calls of this instance pass
     * identical arguments.
     */
    override fun invoke(p1: androidx.compose.runtime.Composer, p2: Int) {
        // Named arguments must stay in the body's declared order, since the Composer and Int
        // follow them positionally.
        MediacastPlayerBody(
            item = item,
            index = index,
            selectedKey = selectedKey,
            progress = progress,
            screenMode = screenMode,
            scrollType = scrollType,
            repeatMode = repeatMode,
            onBack = onBack,
            onPlayPause = onPlayPause,
            onNext = onNext,
            onPrevious = onPrevious,
            onFullScreen = onFullScreen,
            onSeek = onSeek,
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
