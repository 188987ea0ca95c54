/*
 * Decides whether a new text layout matches the previous one: a null old layout counts as
 * different, and so does any mismatch in size, baselines or per-line geometry.
 */
package valsalio.amooz.feature_shared.component.sentence.common

import androidx.compose.ui.text.TextLayoutResult

fun areLayoutsSame(new: TextLayoutResult, old: TextLayoutResult?): Boolean {
    if (old == null || new.size != old.size) return false

    if (new.lineCount != old.lineCount ||
        new.firstBaseline != old.firstBaseline ||
        new.lastBaseline != old.lastBaseline
    ) return false

    repeat(new.lineCount) {
        // Each line is compared by its top, end offset, bottom and right edge, and the first
        // mismatch returns false.
        if (new.getLineTop(it) != old.getLineTop(it) ||
            new.getLineEnd(it) != old.getLineEnd(it) ||
            new.getLineBottom(it) != old.getLineBottom(it) ||
            new.getLineRight(it) != old.getLineRight(it)
        ) return false
    }
    return true
}
