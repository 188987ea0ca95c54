/*
 * Renders the Leitner screen as one lazy list built from a LeitnerState. A header item appears
 * first, but only when selection mode is off. Then comes one LeitnerWord row per entry in
 * leitnerWords, and a fixed spacer closes the list. The header, every row and the divider logic
 * all read the same state: showSelectionUI() and selectedWordsIds. The parent's callbacks are
 * passed through to the rows, each wrapped together with its word.
 */
package valsalio.amooz.feature_leitner.screen.leitner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.navigation.navType.LexemeModalNavType
import valsalio.amooz.feature_leitner.component.LeitnerWord
import valsalio.amooz.feature_leitner.model.LeitnerModel

internal val LeitnerScreenContent = @Composable { state: LeitnerState,
                                                  onNavigateToLeitnerList: (String) -> Unit,
                                                  onRequestToLeitnerReview: () -> Unit,
                                                  onSelectWord: (Boolean, Int) -> Unit,
                                                  onPlayWordPronunciation: (LeitnerModel) -> Unit,
                                                  onShowLexemeModal: (LexemeModalNavType) -> Unit,
    ->
    LazyColumn {
        // The header row leaves the list whenever selection mode is on, so the word rows shift up
        // to the top.
        if (state.showSelectionUI().not()) {
            item {
                // The value built here is then invoked with this item's LazyItemScope.
                LeitnerScreenItemContent(
                    state = state,
                    onRequestToLeitnerReview = onRequestToLeitnerReview,
                    onNavigateToLeitnerList = onNavigateToLeitnerList,
                )(this)
            }
        }
        itemsIndexed(state.leitnerWords) { index, item ->
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val isSelectionModeOn = state.showSelectionUI()
                // A row counts as selected when its lexemeId appears anywhere in selectedWordsIds,
                // found by a linear scan for each row.
                val selected = state.selectedWordsIds.any { it == item.lexemeId }
                LeitnerWord(
                    word = item,
                    selectionUi = isSelectionModeOn,
                    isSelected = selected,
                    onSelectedChanged = remember(onSelectWord, item) {
                        WordSelectionCallback(
                            onSelectWord,
                            item
                        )
                    },
                    onPlayPronunciation = remember(onPlayWordPronunciation, item) {
                        PronunciationCallback(
                            onPlayWordPronunciation,
                            item
                        )
                    },
                    onClicked = remember(onShowLexemeModal, item) {
                        LexemeModalCallback(
                            onShowLexemeModal,
                            item
                        )
                    },
                )
                // Dividers go only between rows: three words get two dividers, and an empty list
                // gets none.
                if (index != state.leitnerWords.lastIndex) {
                    Divider()
                }
            }
        }
        item {
            // The list always ends with 100dp of blank space after the last row.
            Spacer(modifier = Modifier.height(100.dp))
        }
    }
}
