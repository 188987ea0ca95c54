package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import valsalio.amooz.common.extension.animateScrollToItemWithSpec
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.model.media.LineTrackType
import valsalio.amooz.common.model.media.MediacastSettingModel
import valsalio.amooz.common.model.media.ScrollType
import valsalio.amooz.common.model.media.SubtitleType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_mediacast.model.SimpleSentenceModel
import valsalio.amooz.feature_shared.LocalVideoControllerInfo
import valsalio.amooz.feature_shared.component.sentence.model.HighlightableText
import valsalio.amooz.feature_shared_domain.PlayItem

/**
 * Lays out the transcript sentences in a lazy column, keeps the highlighted
 * sentence in view and applies the subtitle style.
 */
@Composable
fun ColumnScope.TranscriptList(
    playItem: PlayItem,
    simpleSentenceList: ImmutableList<SimpleSentenceModel>,
    sentenceStyleList: ImmutableList<ImmutableList<HighlightableText>>,
    isSelecting: Boolean,
    isCompact: Boolean,
    isAutoScroll: Boolean,
    mediacastSetting: MediacastSettingModel,
    subtitleType: SubtitleType,
    scrollType: ScrollType,
    showSelectMode: () -> Unit,
    unMarkAllBlueLexemes: () -> Unit,
    onLexemeClicked: (model: HighlightableText, sentenceId: Int, rect: Rect, lexemePositionByCharcter: Offset) -> Unit,
    onItemSelected: (id: Int, selected: Boolean) -> Unit,
) {
    // An empty list still fills the remaining column space, and no list state or scroll effect is
    // set up.
    if (simpleSentenceList.isEmpty()) {
        Box(Modifier.weight(1f)) {}
        return
    }
    val lazyListState = rememberLazyListState()
    val videoControllerInfo = LocalVideoControllerInfo.current
    // This is null when no video controller is provided, so the list never auto-scrolls. Filtering
    // out repeats means the effect below re-runs only when the highlighted index changes.
    val currentItemFlow = videoControllerInfo?.playerStateFlow(playItem)
        ?.map { it.highlightedIndex }
        ?.distinctUntilChanged()
    // This starts at null before the first emission, so nothing scrolls until a sentence is
    // highlighted.
    val selectedPlayingChunkId = currentItemFlow?.collectAsState(null)?.value
    // Keyed by the highlighted index, so a new index cancels a scroll still in progress. That
    // index is used directly as a list position.
    LaunchedEffect(selectedPlayingChunkId) {
        selectedPlayingChunkId?.let { newValue ->
            if (scrollType == ScrollType.keep_in_midle) {
                // A visible item is scrolled by its centre's distance from half the viewport. With
                // viewport end 800 and an item at offset 500 of size 100, it scrolls 550 - 400 =
                // 150. An item that is not visible is jumped to instead.
                lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == newValue }?.let {
                    val center = lazyListState.layoutInfo.viewportEndOffset / 2
                    val childCenter = it.offset + it.size / 2
                    lazyListState.animateScrollBy((childCenter - center).toFloat())
                } ?: lazyListState.animateScrollToItem(newValue)
            } else if (scrollType == ScrollType.keep_in_page) {
                // Take first visible index 3 with five visible items (last index 4). The range is
                // 3 until 7, so index 7 counts as out of page even though it is partly visible,
                // and it is scrolled to the top.
                if (!(newValue in lazyListState.firstVisibleItemIndex until (lazyListState.layoutInfo.visibleItemsInfo.lastIndex + lazyListState.firstVisibleItemIndex))) {
                    lazyListState.animateScrollToItemWithSpec(
                        index = newValue,
                        scrollOffset = 0,
                        spec = SpringSpec(stiffness = Spring.StiffnessVeryLow),
                    )
                }
            }
        }
    }
    val subTitleStyle = GetSubTitleStyle(mediacastSetting)
    val isHighlightActive = mediacastSetting.lineTrack == LineTrackType.ActiveGradiantLine
    LazyColumn(
        modifier = Modifier
            .padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = if (isCompact) 0.dp else 16.dp,
            )
            .padding(
                horizontal = if (isCompact) 0.dp else 16.dp,
            )
            .clip(RoundedCornerShape(if (isCompact) 0.dp else 16.dp))
            .background(MainTheme.colors.accent3)
            .iif(isSelecting) {
                // The list takes the remaining height only in selection mode.
                weight(1f)
            },
        state = lazyListState,
        contentPadding = PaddingValues(vertical = 2.dp),
    ) {
        // Ids must be unique, because keys identify items across list changes.
        itemsIndexed(
            items = simpleSentenceList,
            key = { _, it -> it.id },
        ) { index, sentence ->
            AnimatedVisibility(
                modifier = Modifier.wrapContentSize(),
                visible = subtitleType == SubtitleType.Both ||
                    subtitleType == SubtitleType.Se ||
                    subtitleType == SubtitleType.Original ||
                    isSelecting,
            ) {
                SentenceComposable(
                    style = subTitleStyle,
                    model = sentence.copy(
                        start = sentence.start + mediacastSetting.recommendationTrimInSecond,
                        end = sentence.end - mediacastSetting.recommendationTrimInSecond,
                    ),
                    index = index,
                    sentencesComposableData = sentenceStyleList.getOrElse(index) {
                        // A sentence without a matching style entry is drawn with no highlight
                        // spans.
                        persistentListOf()
                    },
                    isSelectionMode = isSelecting,
                    onLexemeClicked = onLexemeClicked,
                    onLexemeTouch = showSelectMode,
                    unMarkAllBlueLexemes = unMarkAllBlueLexemes,
                    isPlayingItem = { playItem },
                    settingModel = mediacastSetting,
                    subtitleType = subtitleType,
                    onItemSelected = { id, selected ->
                        onItemSelected(id, selected)
                        if (!selected) {
                            // Deselecting also clears every blue-marked lexeme.
                            unMarkAllBlueLexemes()
                        }
                    },
                    isActiveGradiantLine = isHighlightActive,
                )
            }
        }
    }
}
