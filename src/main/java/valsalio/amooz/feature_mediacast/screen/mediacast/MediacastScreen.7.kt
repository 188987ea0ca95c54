package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import valsalio.amooz.common.model.media.LearningWithoutLeitnerStyle
import valsalio.amooz.common.model.media.MediacastSettingModel
import valsalio.amooz.common.model.media.SubtitleType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.model.PlayerState
import valsalio.amooz.feature_mediacast.model.SimpleSentenceModel
import valsalio.amooz.feature_shared.component.sentence.model.HighlightableText
import valsalio.amooz.feature_shared.component.sentence.ui.HCSText
import valsalio.amooz.feature_shared.localVideoControllerInfo
import valsalio.amooz.feature_shared_domain.PlayItem

// Full-portrait mediacast layout: the translated line above the player content,
// the clickable main line below it, both following the current sentence index.
@Composable
fun FullPortraitMediacast(
    playItem: PlayItem,
    simpleSentenceList: ImmutableList<SimpleSentenceModel>,
    sentenceStyleList: ImmutableList<ImmutableList<HighlightableText>>,
    mediacastSetting: MediacastSettingModel,
    subtitleType: SubtitleType,
    onLexemeClicked: (lexeme: HighlightableText, sentenceIndex: Int, clickFrame: Rect, clickOffset: Offset) -> Unit,
    mediacastPlayerContent: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Null until a controller is present and has emitted. Mapping to the index and dropping
        // repeats means recomposition happens only when the sentence changes, not on every player
        // tick.
        val sentenceIndex = localVideoControllerInfo.current
            ?.playerStateFlow(playItem)
            ?.map(PlayerState::sentenceIndexOf)
            ?.distinctUntilChanged()
            ?.collectAsState(null)
            ?.value
        val subtitleStyle = GetSubTitleStyle(mediacastSetting)
        // A null index becomes -1, which getOrNull turns into null, so no sentence is shown.
        val currentWord = simpleSentenceList.getOrNull(sentenceIndex ?: -1)
        // A blank translation counts as absent and falls through to the spacer.
        val translate = currentWord?.translate?.takeIf { it.isNotBlank() }
        if (translate != null && (subtitleType == SubtitleType.both || subtitleType == SubtitleType.transtale)) {
            Text(
                text = translate,
                style = if (currentWord?.isEnglishTranslate() == true) subtitleStyle.enFontStyle.copy(color = MainTheme.colors.whiteFix) else subtitleStyle.faFontStyle.copy(
                    color = MainTheme.colors.whiteFix
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .weight(.3f)
                    .wrapContentHeight(Alignment.Bottom),
            )
        } else {
            // Takes the same 0.3 weight as the translation so the player keeps its position when
            // the translation is hidden or blank.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .weight(.3f)
                    .wrapContentHeight(Alignment.Bottom),
            )
        }
        Spacer(Modifier.height(16.dp))
        mediacastPlayerContent.invoke(this)
        Spacer(Modifier.height(16.dp))
        val text = currentWord?.text?.takeIf { it.isNotBlank() }
        if (text != null && (subtitleType == SubtitleType.both || subtitleType == SubtitleType.main)) {
            val isEnglish = currentWord?.isEnglishText() == true
            // English text is aligned to the start; any other text to the end.
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .weight(.3f),
                contentAlignment = if (isEnglish) Alignment.TopStart else Alignment.TopEnd
            ) {
                HCSText(
                    text = text,
                    modifier = Modifier.wrapContentWidth(),
                    words = (sentenceIndex?.let { sentenceStyleList[it] }
                        ?: persistentListOf()),
                    style = if (isEnglish)subtitleStyle.enFontStyle.copy(color =MainTheme.colors.whiteFix) else subtitleStyle.faFontStyle.copy(
                        color = MainTheme.colors.whiteFix
                    ),
                    fontScale = .6f,
                    showDefault = mediacastSetting.learningWithoutLeitnerStyle == LearningWithoutLeitnerStyle.gray_underline,
                    onItemClicked = remember(onLexemeClicked, sentenceIndex) {
                        { clickFrame, clickOffset, item, _ ->
                            if (item.key is HighlightableText) {
                                // The non-null assertion holds because this branch needs non-blank
                                // text, which needs currentWord, which exists only for a non-null
                                // sentenceIndex.
                                onLexemeClicked(
                                    item.key as HighlightableText,
                                    sentenceIndex!!,
                                    clickFrame,
                                    clickOffset
                                )
                            }
                        }
                    }
                )
            }
        } else {
            // Mirrors the main-line box's weight so hiding the main subtitle does not shift the
            // player.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .weight(.3f),
            )
        }
    }
}
