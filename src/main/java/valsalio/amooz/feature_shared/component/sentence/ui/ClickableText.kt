/*
 * Renders annotated text that turns taps, long presses and clicks forwarded in root coordinates
 * into a character offset within its layout. The latest text layout and the text's layout
 * coordinates are kept in state, written by the layout callback and the positioning modifier. Each
 * click path reads that state to work out the root position and the character offset, then calls
 * onClick. While composed, a root-coordinate click handler is registered with the optional
 * SecondClickRequest. Clicks that arrive before the first layout never reach onClick.
 */
package valsalio.amooz.feature_shared.component.sentence.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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

/**
 * onClick receives the text's root position, the click point in root coordinates and the character
 * offset nearest that point.
 */
@Composable
fun AvidaClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    secondClickRequest: SecondClickRequest? = null,
    onLongClick: (() -> Unit)? = null,
    onClick: (
        lineRect: Offset,
        wordRect: Offset,
        offset: Int,
    ) -> Unit,
) {
    // Stays null until the first layout, so click paths skip onClick until then.
    var layoutResult: TextLayoutResult? by remember {
        mutableStateOf(null)
    }
    // Refreshed on every global positioning and used to convert between local and root
    // coordinates.
    var globalLayout: LayoutCoordinates? by remember {
        mutableStateOf(null)
    }

    // Handles a click given in root coordinates; returns true if it hit this text.
    val onSecondClick: (Offset) -> Boolean = remember(onClick) {
        fun(key: Offset): Boolean {
            var detectClick: Boolean = false
            // A key of Offset.Zero counts as no click. The text must be attached and its root
            // bounds must contain the key, so other texts sharing the request ignore the click.
            if (key != Offset.Zero && globalLayout?.isAttached == true && globalLayout?.boundsInRoot()?.contains(key) != false) {
                val lineRect: Offset = globalLayout?.positionInRoot() ?: Offset.Zero
                // Turns the root point into a text-local one. For example, with the text at (100,
                // 40) and a key of (130, 52), this gives (30, 12), which getOffsetForPosition maps
                // to a character.
                val rect = Offset(
                    x = key.x - (globalLayout?.positionInRoot()?.x ?: 0f),
                    y = key.y - (globalLayout?.positionInRoot()?.y ?: 0f)
                )
                layoutResult?.let {
                    onClick(
                        lineRect,
                        key,
                        it.getOffsetForPosition(rect)
                    )
                    detectClick = true
                }
            }
            return detectClick
        }
    }

    // Registration follows the text, the request and the handler; removing it on dispose stops the
    // request from calling a text that has left composition.
    DisposableEffect(text, secondClickRequest, onSecondClick) {
        secondClickRequest?.add(onSecondClick)
        onDispose {
            secondClickRequest?.remove(onSecondClick)
        }
    }

    val modifier_ = modifier.then(
        Modifier
            .pointerInput(onClick, onLongClick) {
                // A long press calls onLongClick when one is given, and otherwise behaves like a
                // tap.
                detectTapGestures(
                    onLongPress = { offset ->
                        if (onLongClick != null) onLongClick()
                        else {
                            val lineRect = globalLayout?.positionInRoot()
                            // Adds the root position to the local press offset. A press at (30,
                            // 12) on text placed at (100, 40) is reported as (130, 52).
                            onClick(
                                lineRect ?: Offset.Zero,
                                Offset(
                                    x = offset.x + (globalLayout?.positionInRoot()?.x ?: 0f),
                                    y = offset.y + (globalLayout?.positionInRoot()?.y ?: 0f)
                                ),
                                layoutResult?.getOffsetForPosition(offset) ?: return@detectTapGestures
                            )
                        }
                    }
                ) { offset ->
                    onClick(
                        Offset(globalLayout?.positionInRoot()?.x ?: 0f, globalLayout?.positionInRoot()?.y ?: 0f),
                        Offset(
                            x = offset.x + (globalLayout?.positionInRoot()?.x ?: 0f),
                            y = offset.y + (globalLayout?.positionInRoot()?.y ?: 0f)
                        ),
                        layoutResult?.getOffsetForPosition(offset) ?: return@detectTapGestures
                    )

                }
            }
            .onGloballyPositioned {
                // The coordinates are read later inside the click handlers, not during
                // composition.
                globalLayout = it
            }
    ).testTag("CONTENT_TEXT")
    // Stores the layout before forwarding it to the caller, so clicks can map positions to
    // offsets. It is remembered per callback.
    val onTextLayouts = remember(onTextLayout) {
        fun(textLayout: TextLayoutResult) {
            layoutResult = textLayout
            onTextLayout(textLayout)
        }
    }
    BasicText(
        text = text,
        modifier = modifier_,
        style = style,
        onTextLayout = onTextLayouts,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
    )
}
