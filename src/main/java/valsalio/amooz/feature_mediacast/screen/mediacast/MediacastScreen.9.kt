package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.sentence.model.HighlightableText

// Forwards a click to the callback when the clicked item carries a highlightable text;
// the index is expected to be present at that point.
private fun handleHighlightableClick(item: ClickableOffsets, index: Int?, clickFrame: Rect, offset: Offset, onTextClick: (HighlightableText, Int, Rect, Offset) -> Unit) {
    // Clicks on other keys are ignored silently.
    if (item.key is HighlightableText) {
        val text = item.key as HighlightableText
        // A null index throws NullPointerException here, so callers must supply an index whenever
        // the key is highlightable.
        onTextClick(text, index!!, clickFrame, offset)
    }
}
