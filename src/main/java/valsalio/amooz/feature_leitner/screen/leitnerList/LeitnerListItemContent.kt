/*
 * Renders one Leitner list row from its index: the model is read from items, shown through
 * LeitnerWord with callbacks bound to that model, and followed by a Divider unless the row is
 * last. Selection mode and the selected ids come from state, so a row's look changes only when it
 * is recomposed with a newer state.
 */
package valsalio.amooz.feature_leitner.screen.leitnerList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.navigation.navType.LexemeModalNavType
import valsalio.amooz.feature_leitner.component.LeitnerWord
import valsalio.amooz.feature_leitner.model.LeitnerModel

internal class LeitnerListItemContent(
    private val items: List<LeitnerModel>,
    private val state: LeitnerListState,
    private val onSelectWord: (Boolean, Int) -> Unit,
    private val onPlayWordPronunciation: (LeitnerModel) -> Unit,
    private val onShowLexemeModal: (LexemeModalNavType) -> Unit ,
) {
    @Composable
     fun LazyItemScope.Content(index: Int){
        // Throws IndexOutOfBoundsException if index is outside items, so callers must pass indices
        // taken from the same list.
        val model = items[index]
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // A row counts as selected when selectedWordsIds holds its lexemeId. Toggling sends
            // the new value with that id, and a click opens the lexeme modal with origin
            // "leitner".
            LeitnerWord(
                word = model,
                selectionUi = state.showSelectionUI(),
                isSelected = state.selectedWordsIds.any { it==model.lexemeId },
                onSelectedChanged = {
                    onSelectWord(it, model.lexemeId)
                },
                onPlayPronunciation = {
                    onPlayWordPronunciation(model)
                },
                onClicked = {
                    onShowLexemeModal(
                        LexemeModalNavType(
                            lexemeId = model.lexemeId,
                            origin = "leitner"
                        )
                    )
                }
            )

            // The last index is taken from state.leitnerWords. For example, with 3 words, rows 0
            // and 1 get a Divider and row 2 does not.
            if (!(index == state.leitnerWords.size-1))
                Divider()
        }
    }
}
