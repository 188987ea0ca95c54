/*
 * Draws one row of a lexeme list inside a lazy list: it reads the row at the given index from
 * items and shows it as a word entry whose callbacks get that lexeme or its id. A divider follows
 * unless the row is the last one.
 */
package valsalio.amooz.feature_leitner.screen.lexemeSearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common.component.Divider
import valsalio.amooz.feature_leitner.component.LexemeWord
import valsalio.amooz.feature_leitner.model.LexemeModel

class LeitnerOnlySearchItemContent(
    private val items: List<LexemeModel>,
    private val onPlayPronunciation: (LexemeModel) -> Unit,
    private val onLexemeClicked: (lexemeId: Int) -> Unit,
    private val immutableItems: ImmutableList<LexemeModel>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        itemIndex: Int,
    ) {
        // An index outside items throws, so the list's item count must not exceed items' size.
        val item = items[itemIndex]
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            LexemeWord(
                word = item,
                onPlayPronunciation = { onPlayPronunciation(item) },
                onClicked = { onLexemeClicked(item.id) },
            )
            // The last row is judged by immutableItems' size, not items'. With three entries, rows
            // 0 and 1 get a divider and row 2 does not.
            if (itemIndex != immutableItems.size - 1) {
                Divider()
            }
        }
    }
}
