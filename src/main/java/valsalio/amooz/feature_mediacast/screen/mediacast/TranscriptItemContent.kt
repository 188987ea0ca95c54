/*
 * Renders one entry of a lazy transcript list: a sentence and its translation, an optional image,
 * and, on the last entry, footer actions. The sentence is read from `items` at `index`, but footer
 * decisions compare `index` with `simpleSentenceList.lastIndex`, so the two lists are expected to
 * line up. Taps, long-presses and word taps all end in `onItemSelected` or `onLexemeClicked`, and
 * `onSelectMode` changes what a plain tap means. Per-word styling comes from `sentenceStyleList`,
 * looked up by the sentence `id` rather than by `index`.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common.R
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.model.media.LearningWithoutLeitnerStyle
import valsalio.amooz.common.model.media.MediacastSettingModel
import valsalio.amooz.common.model.media.SubtitleType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Ltr
import valsalio.amooz.feature_mediacast.model.SimpleSentenceModel
import valsalio.amooz.feature_mediacast.model.SubtitleStyle
import valsalio.amooz.feature_shared.component.sentence.model.HighlightableText
import valsalio.amooz.feature_shared.component.sentence.ui.HighlightableClickableText
import valsalio.amooz.feature_shared_domain.PlayItem
import valsalio.amooz.feature_shared_domain.VideoController

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun LazyItemScope.TranscriptItemContent(
    index: Int,
    items: List<SimpleSentenceModel>,
    onItemSelected: (Int, Boolean) -> Unit,
    isAudio: Boolean,
    simpleSentenceList: ImmutableList<SimpleSentenceModel>,
    haveBlueLexeme: Boolean,
    onSelectMode: Boolean,
    unMarkAllBlueLexemes: () -> Unit,
    showSelectMode: () -> Unit,
    subtitleType: SubtitleType,
    textStyle: SubtitleStyle,
    highlightedId: Int?,
    sentenceStyleList: ImmutableList<ImmutableList<HighlightableText>>,
    mediacastSetting: MediacastSettingModel,
    isActiveLineTracker: Boolean,
    onLexemeClicked: (Any, Any, Any, Any) -> Unit,
    controller: VideoController,
    playItem: PlayItem
) {
    val item = items[index]
    // `id`, not `index`, is what callbacks receive and what selects the style entry and the
    // highlight.
    val id = item.id
    // When both text and translation are blank, the sentence block is skipped entirely, but the
    // image and footer below still render for this index.
    if (item.text.isNotBlank() || item.translate.isNotBlank()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .iif(item.selected) {
                    // Selected rows get a faint tint of the text colour as a selection marker.
                    background(MainTheme.colors.grey1.copy(alpha = 0.1f))
                }
                .composed {
                    // Built inside `composed` so the remembered interaction source belongs to this
                    // modifier instance. `indication = null` suppresses the press ripple. A
                    // long-press always toggles selection, while a plain click toggles only in
                    // select mode and otherwise does nothing.
                    combinedClickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = true,
                        onLongClick = { onItemSelected(id, !item.selected) },
                        onClick = {
                            if (onSelectMode) {
                                onItemSelected(id, !item.selected)
                            }
                        }
                    )
                }
        ) {
            // Only `id` 0 or below gets the larger 16dp top gap; every later sentence gets 8dp.
            Spacer(Modifier.height(if (id > 0) 8.dp else 16.dp))
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Spacer(Modifier.width(16.dp))
                // The checkbox only displays state: with `onCheckedChange = null`, toggling
                // happens through the row's click handlers.
                if (onSelectMode) {
                    Ltr {
                        Checkbox(checked = item.selected, onCheckedChange = null)
                    }
                    Spacer(modifier = Modifier.width(12.dp))
                }
                // A line shows only if it is non-blank and `subtitleType` allows it. For example,
                // with `main` and a blank `text` but a filled `translate`, both flags are false:
                // the row keeps its spacers and padding but shows no text.
                val isMain = item.text.isNotBlank() && (subtitleType == SubtitleType.both || subtitleType == SubtitleType.main)
                val isTranslate = item.translate.isNotBlank() && (subtitleType == SubtitleType.both || subtitleType == SubtitleType.transtale)
                Column(modifier = Modifier.weight(1f)) {
                    if (isMain) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = if (item.isEnglishText) Arrangement.Start else Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The main line is bold only for the highlighted id while the line
                            // tracker is off. On this text a long-press always sets selection to
                            // true instead of toggling it. A plain tap toggles only in select
                            // mode. `sentenceStyleList[id]` assumes ids are valid positions in
                            // that list.
                            HighlightableClickableText(
                                item.text,
                                Modifier.wrapContentWidth(),
                                sentenceStyleList[id],
                                style = (if (item.isEnglishText) textStyle.enFontStyle else textStyle.faFontStyle)
                                    .copy(
                                        color = MainTheme.colors.grey1,
                                        fontWeight = if (highlightedId != null && id == highlightedId && !isActiveLineTracker) FontWeight.Bold else null
                                    ),
                                isUnderLineForWithoutLeitner = mediacastSetting.learningWithoutLeitnerStyle == LearningWithoutLeitnerStyle.gray_underline,
                                onClick =
                                    {
                                        if (onSelectMode) {
                                            onItemSelected(id, !item.selected)
                                        }
                                    },
                                onLongClick = { onItemSelected(id, true) },
                                onItemHintClick = { rect, offset, clickedWord, _ ->
                                    if (onSelectMode) {
                                        // In select mode a word tap behaves like a row tap, so
                                        // lexeme lookup is unavailable while selecting.
                                        onItemSelected(id, !item.selected)
                                    } else if (clickedWord?.key is HighlightableText) {
                                        // Only keys that are `HighlightableText` are forwarded.
                                        // Other words are ignored, and the sentence id, hit rect
                                        // and offset travel with the key.
                                        onLexemeClicked(clickedWord.key, id, rect, offset)
                                    }
                                },
                            ) {
                                // Passed as the trailing content of the text, so the progress
                                // indicator is drawn with the main line and gets everything it
                                // needs to decide whether this sentence is active.
                                ActiveSentenceProgress(
                                    id = id,
                                    highlightedId = highlightedId,
                                    isActiveLineTracker = isActiveLineTracker,
                                    controller = controller,
                                    playItem = playItem,
                                    sentence = item
                                )
                            }
                        }
                    }
                    // The 16dp gap appears only between two visible lines, never above a lone
                    // translation.
                    if (isMain && isTranslate) {
                        Spacer(Modifier.height(16.dp))
                    }
                    if (isTranslate) {
                        // Unlike the main line, the translation turns bold whenever its id is
                        // highlighted, even with the line tracker on.
                        Text(
                            text = item.translate,
                            modifier = Modifier.fillMaxWidth(),
                            style = (if (item.isEnglishTranslate) textStyle.enFontStyle else textStyle.faFontStyle)
                                .copy(
                                    color = MainTheme.colors.grey1,
                                    fontWeight = if (highlightedId != null && id == highlightedId) FontWeight.Bold else null
                                )
                        )
                    }
                }
                Spacer(Modifier.width(16.dp))
            }
            Spacer(Modifier.height(8.dp))
        }
    }

    val image = item.image
    // Images appear only for audio content and only when the image is non-empty. Video items never
    // show them here.
    if (image != null && image.isNotEmpty()) {
        if (isAudio) {
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                // The `BoxWithConstraints` scope is handed to the image content so it can size
                // itself from the available width.
                TranscriptListImageItem(item).Content(this)
            }
        }
    }
    if (index == simpleSentenceList.lastIndex) {
        // The button that clears blue lexemes appears on the last entry only when such words exist
        // and selection is off, with 16dp spacing on both sides.
        if (haveBlueLexeme && !onSelectMode) {
            Spacer(Modifier.height(16.dp))
            RoundedButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.i_know_the_rest_blue_words),
                onClick = { unMarkAllBlueLexemes() }
            )
            Spacer(Modifier.height(16.dp))
        }
    }
    // Show AI button only at the end of the list
    if (index == simpleSentenceList.lastIndex && !onSelectMode) {
        MediaCastAIButton(enabled = true, action = showSelectMode)
    }
    // In select mode the last entry gets 96dp of trailing space in place of the footer buttons.
    if (index == simpleSentenceList.lastIndex && onSelectMode) {
        Spacer(Modifier.height(96.dp))
    }
}
