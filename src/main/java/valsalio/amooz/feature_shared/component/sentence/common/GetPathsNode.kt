/*
 * Turns a character range of laid-out text into rectangles, one per line fragment. It flattens the
 * text path into straight segments and pairs each horizontal edge with a later horizontal edge
 * running back over the same x span. A pair whose bottom equals some line's bottom is kept only if
 * its center lies inside that line's box.
 */
package valsalio.amooz.feature_shared.component.sentence.common

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.graphics.PathSegment
import androidx.core.graphics.flatten
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets

internal fun TextLayoutResult.getPathsNode(
    txt: String,
    item: ClickableOffsets,
): ArrayList<Rect> {
    val holder: ArrayList<Rect> = arrayListOf()
    val startIndex = item.start
    val endIndex = item.end
    if (startIndex > txt.length && endIndex > txt.length) {
        return holder
    }
    // The end is clamped to txt.length, so a range running past the text still yields rects up to
    // the text's end.
    val textPath = this.getPathForRange(
        start = startIndex,
        end = if (endIndex > txt.length) txt.length else endIndex,
    )
    // Flattening needs the platform android.graphics.Path behind the Compose path, so any other
    // path type is rejected.
    if (textPath !is AndroidPath) {
        throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
    }
    val segmentList = textPath.internalPath.flatten().toList()
    segmentList.forEachIndexed { index, segment ->
        if (segment.start.y == segment.end.y) {
            val match = findMatch(segment, segmentList.subList(index + 1, segmentList.size))
            if (match != null) {
                // Left and top come from this edge's start, right and bottom from the match's
                // start, which sits at this edge's end x; e.g. edge (10,0)->(90,0) matched with
                // (90,20)->(10,20) gives Rect(10,0,90,20).
                val rec = Rect(
                    left = segment.start.x,
                    top = segment.start.y,
                    right = match.start.x,
                    bottom = match.start.y,
                )
                if (checkIsInLineBound(this, rec)) {
                    holder.add(rec)
                }
            }
        }
    }
    return holder
}

/**
 * Fails only when a line's bottom exactly equals the rect's bottom and that line's box misses the
 * rect's center; a rect matching no line bottom passes.
 */
private fun checkIsInLineBound(result: TextLayoutResult, rect: Rect): Boolean {
    repeat(result.lineCount) { lineNum ->
        //Line detected
        if (rect.bottom == result.getLineBottom(lineNum)) {
            val rectThisLine = Rect(
                left = result.getLineLeft(lineNum),
                top = result.getLineTop(lineNum),
                right = result.getLineRight(lineNum),
                bottom = result.getLineBottom(lineNum),
            )
            if (!rectThisLine.contains(rect.center)) {
                return false
            }
        }
    }
    return true
}

private fun findMatch(line: PathSegment, all: List<PathSegment>): PathSegment? {
    all.forEach { item ->
        //Shall be in one line
        if (item.start.y == item.end.y) {
            //one must be after the other
            if (line.start.x == item.end.x && line.end.x == item.start.x) {
                return item
            }
        }
    }
    return null
}
