/*
 * Draws the transcript area based on the cooked-text loading state. On error it shows a retry
 * control. While loading it shows a scrolling column of shimmering placeholder lines. On success
 * it copies the needed fields out of the screen state and passes them to TranscriptList, along
 * with the caller's callbacks for select mode, clearing blue lexemes, lexeme clicks and item
 * selection. The only state it keeps itself is the remembered width of each placeholder line.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.extension.shimmerEffect
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_shared.component.sentence.model.HighlightableText

@Composable
@Suppress("AssignedValueIsNeverRead")
fun ColumnScope.MediacastCookedTextContent(
    state: MediacastScreenState,
    retryLoadingCookedText: () -> Unit,
    isAudio: Boolean,
    showSelectMode: () -> Unit,
    unMarkAllBlueLexemes : () -> Unit,
    onLexemeClicked: (HighlightableText, Int, Rect, Offset) -> Unit,
    onItemSelected: (Int, Boolean) -> Unit,
) {
    when (state.cookedTextLoadingState) {
        LoadingBoxState.Error -> {
            RetryLoadingCookedText(
                modifier = Modifier,
                onRetryClick = retryLoadingCookedText,
            )
        }

        LoadingBoxState.Loading -> {
            // These are fractions of the full width, and each placeholder line picks one at
            // random, so every line is between 80% and 100% as wide as the column.
            val placeholderWidthFractionList = listOf(0.8f, 0.85f, 0.90f, 0.95f,0.96f,0.97f,0.98f,0.99f,1f)
            Column(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 12.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Indices 0 through 35 inclusive draw 36 placeholder lines, and a spacer comes
                // before each line.
                0.rangeTo(35).forEach {
                    // Each placeholder line keeps its own random width across recompositions
                    val placeholderWidthFraction = remember { placeholderWidthFractionList.shuffled().random() }
                    // Indices 6, 12, 18, 24 and 30 get a 36 dp gap and all other indices get 12
                    // dp, so the lines appear in groups of six. Index 0 is excluded because 0 % 6
                    // is also 0.
                    if (it != 0  && it%6 == 0 ){
                        Spacer(Modifier.height(36.dp))
                    } else {
                        Spacer(Modifier.height(12.dp))
                    }

                    // Each line is a 12 dp tall bar, inset 16 dp on each side, with a shimmer
                    // drawn in the round8 shape and 2000 passed as the shimmer argument.
                    Box(
                        modifier = Modifier.height(12.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(placeholderWidthFraction)
                            .shimmerEffect(MainTheme.shapes.round8, 2000)

                    )
                }
            }
        }

        // Two state flags are renamed on the way to TranscriptList: onSelectMode becomes
        // selectModeEnabled and haveBlueLexeme becomes blueLexicalItemEnabled. isAudio comes from
        // the caller, not from the state.
        LoadingBoxState.Success -> {
            val playItem = state.playItem
            val simpleSentenceList = state.simpleSentenceList
            val sentenceStyleList = state.sentenceStyleList
            val screenModeSelect = state.onSelectMode
            val blueLexicalItemEnabled = state.haveBlueLexeme
            val mediacastSetting = state.mediacastSetting
            val subtitleType = state.subtitleType
            val scrollType = state.scrollType
            TranscriptList(
                playItem = playItem,
                simpleSentenceList = simpleSentenceList,
                sentenceStyleList = sentenceStyleList,
                isAudio = isAudio,
                selectModeEnabled = screenModeSelect,
                blueLexicalItemEnabled = blueLexicalItemEnabled,
                mediacastSetting = mediacastSetting,
                subtitleType = subtitleType,
                scrollType = scrollType,
                showSelectMode = showSelectMode,
                unMarkAllBlueLexemes = unMarkAllBlueLexemes,
                onLexemeClicked = onLexemeClicked,
                onItemSelected = onItemSelected
            )
        }
    }
}
