/*
 * Routes a tap on a sentence's clickable text: outside select mode a tap on a HighlightableText
 * span opens that lexeme, while in select mode any tap toggles the sentence's selection.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import valsalio.amooz.feature_mediacast.model.SimpleSentenceModel
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.sentence.model.HighlightableText

class LexemeClickAction(
    private val selectMode: Boolean,
    private val onLexemeClicked: (HighlightableText, Int, Rect, Offset) -> Unit,
    private val id: Int,
    private val onItemSelected: (Int, Boolean) -> Unit,
    private val sentence: SimpleSentenceModel
) : (Rect, Offset, ClickableOffsets, String?) -> Unit {
    override fun invoke(
        clickFrame: Rect,
        offset: Offset,
        item: ClickableOffsets,
        value: String?
    ) {
        // Outside select mode, a tap on a span with any other kind of key matches neither branch
        // and is ignored.
        if (item.key is HighlightableText && !selectMode) {
            onLexemeClicked(item.key, id, clickFrame, offset)
        } else if (selectMode) {
            onItemSelected(id, !sentence.selected)
        }
    }

}
