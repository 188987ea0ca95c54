package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import valsalio.amooz.common.extension.getActivity
import valsalio.amooz.common.model.media.LearningWithoutLeitnerStyle
import valsalio.amooz.common.model.media.MediacastSettingModel
import valsalio.amooz.common.model.media.SubtitleType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.isAutoRotateEnabled
import valsalio.amooz.feature_mediacast.model.SimpleSentenceModel
import valsalio.amooz.feature_shared.LocalVideoControllerInfo
import valsalio.amooz.feature_shared.component.sentence.model.HighlightableText
import valsalio.amooz.feature_shared.component.sentence.ui.HCSText
import valsalio.amooz.feature_shared_domain.PlayItem

// Full-screen landscape mediacast layout: the player content with the translated and main
// subtitle lines of the current sentence.
@Composable
fun FullLandScapeMediacast(
    playItem: PlayItem,
    simpleSentenceList: ImmutableList<SimpleSentenceModel>,
    sentenceStyleList: ImmutableList<ImmutableList<HighlightableText>>,
    mediacastSetting: MediacastSettingModel,
    subtitleType: SubtitleType,
    onLexemeClicked: (HighlightableText, Int, Rect, Offset) -> Unit,
    areControlsShown: Boolean,
    mediacastPlayerContent: @Composable ColumnScope.() -> Unit,
) {
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        val context = LocalContext.current
        // Forces landscape (unless auto-rotate is on) and hides the system bars while shown.
        DisposableEffect(Unit) {
            val activity = context.getActivity()
            if (activity == null) {
                // Without an activity nothing was changed, so there is nothing to undo.
                onDispose { }
            } else {
                // The orientation is saved before it is changed so that onDispose can put it back
                // when the screen leaves.
                val originalOrientation = activity.requestedOrientation
                // Landscape is forced only while auto-rotate is off. The same check runs again on
                // dispose, so the saved orientation is restored only if auto-rotate is still off
                // then.
                if (!context.isAutoRotateEnabled()) {
                    activity.requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
                val windowInsetsController = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
                // Swiping shows the bars briefly, and they then hide again without extra code.
                windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                onDispose {
                    if (!context.isAutoRotateEnabled()) {
                        activity.requestedOrientation = originalOrientation
                    }
                    windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
                }
            }
        }
        val videoControllerInfo = LocalVideoControllerInfo.current
        // This is null when there is no controller info or before the flow's first value.
        // distinctUntilChanged recomposes only when the sentence changes.
        val currentIndex = videoControllerInfo?.playerStateFlow(playItem)
            ?.map { it.currentSentenceIndex }
            ?.distinctUntilChanged()
            ?.collectAsState(null)
            ?.value
        val subtitleStyle = GetSubTitleStyle(mediacastSetting)
        Column(Modifier.align(Alignment.Center)) {
            mediacastPlayerContent()
        }
        // This column is declared after the player, so the subtitles draw on top of the video.
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            AnimatedVisibility(areControlsShown) {
            }
            // A null index becomes -1, so getOrNull gives null and no subtitle is drawn. An
            // out-of-range index does the same.
            val currentSentence = simpleSentenceList.getOrNull(currentIndex ?: -1)
            // The translation shows only for the both and transtale types and only when it is not
            // blank.
            if (!currentSentence?.translate.isNullOrBlank()
                && (subtitleType == SubtitleType.both || subtitleType == SubtitleType.transtale)
            ) {
                Text(
                    currentSentence.translate,
                    Modifier
                        .padding(16.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(MainTheme.colors.blackTransparent1)
                        .padding(8.dp)
                        .align(Alignment.CenterHorizontally),
                    style = (if (currentSentence.isEnglishTranslate()) subtitleStyle.enFontStyle else subtitleStyle.faFontStyle)
                        .copy(
                            color = MainTheme.colors.whiteFix,
                            textAlign = TextAlign.Center
                        )
                )
            }
            // The weighted spacer pushes the translation to the top edge and the main line to the
            // bottom edge.
            Spacer(Modifier.weight(1f))
            if (!currentSentence?.text.isNullOrBlank()
                && (subtitleType == SubtitleType.both || subtitleType == SubtitleType.main)
            ) {
                // sentenceStyleList is indexed directly, so it must match simpleSentenceList in
                // size and order. With no index, an empty style list is passed.
                HCSText(
                    currentSentence.text,
                    modifier = Modifier
                        .padding(16.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(MainTheme.colors.blackTransparent1)
                        .padding(8.dp)
                        .align(Alignment.CenterHorizontally),
                    currentIndex?.let { sentenceStyleList[it] } ?: persistentListOf(),
                    0.6f,
                    style = (if (currentSentence.isEnglishText()) subtitleStyle.enFontStyle else subtitleStyle.faFontStyle)
                        .copy(
                            color = MainTheme.colors.whiteFix,
                            textAlign = TextAlign.Center
                        ),
                    highlight = mediacastSetting.learningWithoutLeitnerStyle == LearningWithoutLeitnerStyle.gray_underline,
                    onLexemeClicked = { clickableRect, clickOffsetInClickableRectPx, clickableOffset, s ->
                        fullLandScapeMediacastLexemeClick(
                            onLexemeClicked,
                            currentIndex,
                            clickableRect,
                            clickOffsetInClickableRectPx,
                            clickableOffset,
                            s
                        )
                    }
                )
            }
            AnimatedVisibility(areControlsShown) {
            }
        }
    }

}
