/*
 * Shows a picker button that renders the currently selected item; a long press opens a popup row
 * of every item, and a tap calls onDeSelect. Lifting a finger on a popup item calls onSelect with
 * that item and hides the popup. The button's bounds in the window are recorded after each layout
 * and handed to WindowCenterOffsetPositionProvider to place the popup. One boolean state drives
 * the popup, and an animated float derived from it decides how long the popup stays composed. The
 * preview functions place five instances in a padded box, each with a three-item list and its own
 * selection state.
 */
package valsalio.amooz.feature_tool_tip.ui

import android.view.MotionEvent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.zIndex

@Composable
fun ReactionButtonPreview() {
    // The five aligned copies let the popup placement be checked from each corner and from the
    // center.
    Box(
        modifier = Modifier.padding(16.dp)
    ) {
        Box(modifier = Modifier.align(Alignment.TopStart)) { ReactionButtonPreviewC() }
        Box(modifier = Modifier.align(Alignment.TopEnd)) { ReactionButtonPreviewC() }
        Box(modifier = Modifier.align(Alignment.BottomStart)) { ReactionButtonPreviewC() }
        Box(modifier = Modifier.align(Alignment.BottomEnd)) { ReactionButtonPreviewC() }
        Box(modifier = Modifier.align(Alignment.Center)) { ReactionButtonPreviewC() }
    }
}

@Composable
fun ReactionButtonPreviewC() {
    // Each pair is a label and a drawable id: the label becomes the content description and the id
    // the painter.
    val list = listOf(
        "Item 1" to androidx.core.R.drawable.ic_call_answer,
        "Item 2" to androidx.core.R.drawable.ic_call_answer_low,
        "Item 3" to androidx.core.R.drawable.ic_call_answer_video_low
    )
    // Starting at null means both factories draw nothing until the first tap; the onDeSelect
    // example then sets the first item, and a later tap clears it again.
    var selected by remember {
        mutableStateOf<Pair<String, Int>?>(
            null
        )
    }
    ReactionButton(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, Color.LightGray, RoundedCornerShape(8.dp))
            .background(Color.White),
        popModifier = Modifier
            .padding(vertical = 8.dp)
            .shadow(2.dp, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .padding(8.dp),
        list = list,
        selected = selected,
        popItemFactory = { item, _ ->
            if (item != null) {
                Image(modifier = Modifier
                    .size(36.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .padding(8.dp),
                    painter = painterResource(item.second),
                    contentDescription = item.first
                )
            }
        },
        selectedItemFactory = { item, _ ->
            if (item != null) {
                Image(modifier = Modifier
                    .size(36.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .padding(4.dp),
                    painter = painterResource(item.second),
                    contentDescription = item.first
                )
            }
        },
        onDeSelect = {
            // Example behavior
            if (selected == null) selected = list.first() else selected = null
        },
        onSelect = { item ->
            // Example behavior
            selected = item
        }
    )
}

/**
 * selected need not be in list: list.indexOf gives -1 for a missing or null value, and that -1 is
 * what selectedItemFactory receives as the index.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun <T> ReactionButton(
    modifier: Modifier = Modifier,
    popModifier: Modifier = Modifier,
    list: List<T>,
    selected: T,
    popItemFactory: @Composable BoxScope.(item: T, index: Int) -> Unit,
    selectedItemFactory: @Composable BoxScope.(item: T, index: Int) -> Unit,
    onDeSelect: () -> Unit,
    onSelect: (item: T) -> Unit
) {
    var isPopupVisible by remember { mutableStateOf(false) }
    // Holds Rect.Zero until the first layout pass, so the position provider only sees real bounds
    // once the button has been positioned.
    var buttonBounds by remember { mutableStateOf(Rect.Zero) }

    Box {
        // Because onGloballyPositioned comes first in the chain, the reported bounds cover the box
        // together with everything the caller's modifier adds.
        Box(modifier = Modifier
            .onGloballyPositioned {
                buttonBounds = it.boundsInWindow()
            }
            .then(modifier)
            .combinedClickable(onLongClick = {
                isPopupVisible = true
            }, onClick = {
                onDeSelect()
            })) {

            selectedItemFactory(selected, list.indexOf(selected))
        }

        // Animates toward 1 when the popup is shown and back toward 0 when it is hidden, over 300
        // ms each way.
        val popupAlpha by animateFloatAsState(
            if (isPopupVisible) 1f else 0f, animationSpec = tween(300)
        )

        // The value only decides whether the Popup is composed, so after hiding it stays composed
        // until the animation reaches 0.
        if (popupAlpha > 0f) {
            // A back press or a tap outside reaches onDismissRequest, which clears the same flag
            // that an item release clears.
            Popup(popupPositionProvider = WindowCenterOffsetPositionProvider(buttonBounds),
                onDismissRequest = {
                    isPopupVisible = false
                },
                properties = PopupProperties(
                    focusable = true,
                    dismissOnBackPress = true,
                    dismissOnClickOutside = true,
                    excludeFromSystemGesture = false
                )) {
                Box(modifier = popModifier) {
                    LazyRow {
                        // Each item remembers its own pressed flag, so only the touched item
                        // reacts.
                        items(list.size) { index ->
                            var isPressed by remember { mutableStateOf(false) }
                            // While pressed, an item scales to 1.4 and takes zIndex 2 over its
                            // neighbours' 1, so its enlarged image draws on top of theirs.
                            Box(
                                modifier = Modifier
                                    .pointerInteropFilter { event ->
                                        when (event.action) {
                                            // Returning true on ACTION_DOWN claims the gesture, so
                                            // the later ACTION_UP or ACTION_CANCEL for it arrive
                                            // here.
                                            MotionEvent.ACTION_DOWN -> {
                                                isPressed = true
                                                true
                                            }

                                            // Selection happens on release, not on press, and
                                            // hiding the popup afterwards starts the fade-out.
                                            MotionEvent.ACTION_UP -> {
                                                isPressed = false
                                                onSelect(list[index])
                                                isPopupVisible = false
                                                true
                                            }

                                            // A cancelled gesture only resets the press, so no
                                            // item is selected.
                                            MotionEvent.ACTION_CANCEL -> {
                                                isPressed = false
                                                true
                                            }

                                            else -> false
                                        }
                                    }
                                    .scale(if (isPressed) 1.4f else 1f)
                                    .zIndex(if (isPressed) 2f else 1f)
                            ) {
                                // The index passed here is the item's position in list, unlike the
                                // selected item's index, which comes from indexOf.
                                popItemFactory(list[index], index)
                            }
                        }
                    }
                }
            }
        }
    }
}
