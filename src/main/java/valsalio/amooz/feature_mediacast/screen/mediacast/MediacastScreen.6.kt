package valsalio.amooz.feature_mediacast.screen.mediacast

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common.model.media.MediacastSettingModel
import valsalio.amooz.common.model.media.SubtitleType
import valsalio.amooz.common.util.isAutoRotateEnabled
import valsalio.amooz.feature_mediacast.model.ScreenMode
import valsalio.amooz.feature_mediacast.model.SimpleSentenceModel
import valsalio.amooz.feature_shared.component.sentence.model.HighlightableText
import valsalio.amooz.feature_shared_domain.PlayItem

/**
 * Picks one of three layouts from screenMode and the current orientation; all share the same
 * player content.
 */
@Composable
fun MediacastScreenManager(
    isVideoExpanded: Boolean,
    playItem: PlayItem,
    screenMode: ScreenMode,
    simpleSentenceList: ImmutableList<SimpleSentenceModel>,
    sentenceStyleList: ImmutableList<ImmutableList<HighlightableText>>,
    mediacastSetting: MediacastSettingModel,
    subtitleType: SubtitleType,
    showSuggestions: Boolean,
    showNextVideo: Boolean,
    onLexemeClicked: (HighlightableText, Int, Rect, Offset) -> Unit,
    nextVideoSuggestion: @Composable () -> Unit,
    transcriptsContent: @Composable ColumnScope.() -> Unit,
    mediacastPlayerContent: @Composable ColumnScope.() -> Unit,
) {
    val configuration = LocalConfiguration.current
    val isCurrentlyLLandScape by remember {
        derivedStateOf {
            configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        }
    }
    val context = LocalContext.current

    // Branch order matters: normal mode keeps the portrait layout even when rotated, and a
    // landscape device with auto-rotate on overrides full_portrate. If no branch matches, nothing
    // is drawn.
    if (screenMode == ScreenMode.normal) {
        SimplePortraitMediacast(
            isVideoExpanded = isVideoExpanded,
            playItem = playItem,
            showNextVideo = showNextVideo,
            nextVideoSuggestion = nextVideoSuggestion,
            transcriptsContent = transcriptsContent,
            mediacastPlayerContent = mediacastPlayerContent
        )
    } else if (screenMode == ScreenMode.full_landscape || (isCurrentlyLLandScape && context.isAutoRotateEnabled())) {
        // Only this layout receives showSuggestions.
        FullLandScapeMediacast(
            playItem = playItem,
            simpleSentenceList = simpleSentenceList,
            sentenceStyleList = sentenceStyleList,
            mediacastSetting = mediacastSetting,
            subtitleType = subtitleType,
            onLexemeClicked = onLexemeClicked,
            showSuggestions = showSuggestions,
            mediacastPlayerContent = mediacastPlayerContent
        )
    } else if (screenMode == ScreenMode.full_portrate) {
        FullPortraitMediacast(
            playItem = playItem,
            simpleSentenceList = simpleSentenceList,
            sentenceStyleList = sentenceStyleList,
            mediacastSetting = mediacastSetting,
            subtitleType = subtitleType,
            onLexemeClicked = onLexemeClicked,
            mediacastPlayerContent = mediacastPlayerContent
        )
    }
}

@Composable
fun SimplePortraitMediacast(
    isVideoExpanded: Boolean,
    playItem: PlayItem,
    showNextVideo: Boolean,
    nextVideoSuggestion: @Composable () -> Unit,
    transcriptsContent: @Composable ColumnScope.() -> Unit,
    mediacastPlayerContent: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The player is placed above the transcripts when collapsed and below them when expanded.
        // The two conditions are complementary, so the player is emitted exactly once.
        if (!isVideoExpanded) {
            // mediacast player
            mediacastPlayerContent()
        }
        // The next-video suggestion appears only in expanded mode, sits above the transcripts, and
        // is capped at 220dp tall.
        if (isVideoExpanded && showNextVideo) {
            Box(
                modifier = Modifier.heightIn(max = 220.dp),
                contentAlignment = Alignment.TopStart
            ) {
                nextVideoSuggestion()
            }
        }
        transcriptsContent()
        if (isVideoExpanded) {
            // mediacast player
            mediacastPlayerContent()
        }
    }
}
