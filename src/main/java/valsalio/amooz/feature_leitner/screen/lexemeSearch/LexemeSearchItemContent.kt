/*
 * Draws one row of a paged lexeme list: it fetches the item at the index from the paging items and
 * shows it as a word entry with callbacks bound to that lexeme. A divider follows unless the row
 * is at the last position counted by itemCount.
 */
package valsalio.amooz.feature_leitner.screen.lexemeSearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.paging.compose.LazyPagingItems
import valsalio.amooz.common.component.Divider
import valsalio.amooz.feature_leitner.component.LexemeWord
import valsalio.amooz.feature_leitner.model.LexemeModel

class LexemeSearchItemContent(
    private val pagingItems: LazyPagingItems<LexemeModel>,
    private val onPlayPronunciation: (LexemeModel) -> Unit,
    private val onLexemeClicked: (lexemeId: Int) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        itemIndex: Int,
    ) {
        // A null entry, such as a placeholder that has not loaded yet, draws nothing for this row.
        pagingItems[itemIndex]?.let { lexeme ->
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                LexemeWord(
                    word = lexeme,
                    onPlayPronunciation = { onPlayPronunciation(lexeme) },
                    onClicked = { onLexemeClicked(lexeme.id) },
                )
                // With itemCount 20, indices 0 to 18 get a divider and index 19 does not.
                if (itemIndex != pagingItems.itemCount - 1) {
                    Divider()
                }
            }
        }
    }
}
