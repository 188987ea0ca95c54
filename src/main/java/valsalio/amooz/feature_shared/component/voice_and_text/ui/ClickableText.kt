/*
 * Draws an AnnotatedString with BasicText and reports clicks as a character index plus the text's
 * root position and the click point in root coordinates. Real taps arrive in local coordinates and
 * are shifted into root space. Requested clicks arrive in root coordinates through
 * secondClickRequest and are shifted back to local space. Both paths read the latest
 * TextLayoutResult and LayoutCoordinates held in remembered state, so nothing is reported before
 * the first layout.
 */
package valsalio.amooz.feature_shared.component.voice_and_text.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun AvidaClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    secondClickRequest: Offset = Offset.Zero,
    onClick: (parentLayoutCoordinates: Offset, offset: Offset, position: Int) -> Unit,
) {
    // Filled by onTextLayout, because getOffsetForPosition needs a layout to map a point to a
    // character index.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Set by onGloballyPositioned; while it is null, every root position falls back to (0, 0).
    var globalLayout by remember { mutableStateOf<LayoutCoordinates?>(null) }

    // A click requested from outside, given in root coordinates
    LaunchedEffect(secondClickRequest) {
        // Offset.Zero means "no request", so a request at the exact root origin is ignored; the
        // same offset sent twice in a row runs only once, since the effect is keyed on it.
        if (secondClickRequest != Offset.Zero) {
            // Only a known layout whose bounds miss the point stops the request; with no layout
            // yet the check yields null and processing continues.
            if (globalLayout?.boundsInRoot()?.contains(secondClickRequest) == false) {
                return@LaunchedEffect
            }
            val parentPosition = Offset(
                x = globalLayout?.positionInRoot()?.x ?: 0f,
                y = globalLayout?.positionInRoot()?.y ?: 0f,
            )
            // Example: text placed at root (100, 40) and a request at (130, 55) give local (30,
            // 15).
            val localOffset = Offset(
                x = secondClickRequest.x - (globalLayout?.positionInRoot()?.x ?: 0f),
                y = secondClickRequest.y - (globalLayout?.positionInRoot()?.y ?: 0f),
            )
            layoutResult.value?.let {
                onClick(
                    parentPosition,
                    secondClickRequest,
                    it.getOffsetForPosition(localOffset)
                )
            }
        }
    }
    BasicText(
        text = text,
        modifier =
            modifier
                .then(
                    Modifier
                        .pointerInput(onClick) {
                            // pos is local to the text, so it is turned into root space, matching
                            // the second argument of the requested-click path.
                            detectTapGestures { pos ->
                                val parentPosition = Offset(
                                    x = globalLayout?.positionInRoot()?.x ?: 0f,
                                    y = globalLayout?.positionInRoot()?.y ?: 0f,
                                )
                                val rootOffset = Offset(
                                    x = pos.x + (globalLayout?.positionInRoot()?.x ?: 0f),
                                    y = pos.y + (globalLayout?.positionInRoot()?.y ?: 0f),
                                )
                                layoutResult.value?.let {
                                    onClick(
                                        parentPosition,
                                        rootOffset,
                                        it.getOffsetForPosition(pos)
                                    )
                                }
                            }
                        }
                        .onGloballyPositioned {
                            // Refreshed on every placement, so later clicks use the current
                            // position.
                            globalLayout = it
                        }
                )
                .testTag("CONTENT_TEXT")
        ,
        style = style,
        onTextLayout = {
            layoutResult.value = it
            onTextLayout(it)
        },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines
    )
}
