/*
 * Renders a button with a main action and a side area that opens a popup list of choices.
 * SplitButton handles the debounced main click and rotates a chevron based on a visibility flag.
 * SplitPopup holds the real popup visibility and the anchor's window bounds, and reports each
 * visibility change back so SplitButton can mirror it. Tapping an item closes the popup and calls
 * onSplitItemSelected. Tapping outside or pressing back closes it and calls onSplitItemsDismissed.
 * The popup fades in and out through an animated alpha and stays composed until that alpha reaches
 * zero. Passing content replaces both the label and the split area, so no popup is offered then.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import kotlin.time.Duration.Companion.seconds
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.clickableNoRippleWithDelay
import valsalio.amooz.common.extension.dpToPx
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme

private val TabContent: @Composable BoxScope.(tab: String, size: Int) -> Unit =
    { tab, _ ->
        Text(
            tab,
            style = MainTheme.typography.faBody.copy(
                color = MainTheme.colors.grey1,
                textDirection = TextDirection.ContentOrRtl
            )
        )
    }

@Composable
fun SplitButton(
    modifier: Modifier = Modifier,
    splitItems: List<String>,
    enabled: Boolean = true,
    containerColor: Color = MainTheme.colors.primary,
    disabledContainerColor: Color = MainTheme.colors.disable,
    shape: Shape = MainTheme.shapes.round10,
    text: String = "",
    textStyle: TextStyle = MainTheme.typography.button,
    textColor: Color = MainTheme.colors.whiteFix,
    disabledTextColor: Color = MainTheme.colors.grey3,
    clipToShape: Boolean = true,
    fixedHeight: Boolean = false,
    height: Dp = 48.dp,
    content: @Composable (() -> Unit)? = null,
    borderColor: Color? = null,
    borderWidth: Dp = 2.dp,
    debounceMillis: Long = 1.seconds.inWholeMilliseconds,
    onSplitItemsClicked: (() -> Unit)? = null,
    onSplitItemsDismissed: (() -> Unit)? = null,
    onSplitItemSelected: (String) -> Unit,
    onClicked: () -> Unit,
) {
    // Starts at 0, so the first click always passes. It uses plain remember, so the debounce
    // window resets when the state is recreated.
    var lastClickTime by remember { mutableLongStateOf(0L) }
    // Mirrors SplitPopup's own flag and is changed only through onPopUpVisibilityChanged.
    // rememberSaveable keeps the chevron's direction across configuration changes.
    var isPopUpVisible by rememberSaveable { mutableStateOf(false) }
    // The chevron swings 180 degrees between the open and closed angles over the default tween.
    val splitArrowRotation by animateFloatAsState(
        targetValue = if (isPopUpVisible) -90f else 90f,
        animationSpec = tween()
    )
    // The lambda is remembered per debounceMillis and onClicked, and reads lastClickTime as state,
    // so it always compares against the latest accepted click.
    Button(
        onClick = remember(debounceMillis, onClicked) {
            {
                // Ignore clicks that come within debounceMillis of the last accepted one
                val currentTime = System.currentTimeMillis()
                // The comparison is strict and lastClickTime only moves on accepted clicks. With
                // 1000 ms: a click at 5000 is accepted, one at 5600 is dropped, one at 6000 is
                // dropped (exactly 1000), and one at 6100 is accepted.
                if (currentTime - lastClickTime > debounceMillis) {
                    onClicked()
                    lastClickTime = currentTime
                }
            }
        },
        modifier = modifier
            .iif(clipToShape) {
                // When clipToShape is true (the default), the content is clipped by round10 and
                // then by shape; with the default shape both are the same.
                clip(MainTheme.shapes.round10)
            }
            .clip(shape)
            .iif(fixedHeight, { this.height(height) }, { this.heightIn(min = height) })
            .iif(borderColor != null) {
                border(
                    width = borderWidth,
                    color = borderColor!!,
                    shape = shape
                )
            },
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = containerColor,
            disabledBackgroundColor = disabledContainerColor
        ),
        elevation = ButtonDefaults.elevation(1.dp, 1.dp, 1.dp, 1.dp, 1.dp),
        shape = shape,
        contentPadding = PaddingValues(start = 8.dp, top = 4.dp, end = 0.dp, bottom = 4.dp),
    ) {
        // Custom content takes the whole button body, so the label, separator, chevron and popup
        // anchor are all left out.
        if (content != null) {
            content()
        } else {
            // weight(1f) gives the label all width not taken by the 32dp split area to its right.
            Text(
                text = text,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(1f),
                style = textStyle.copy(
                    color = if (enabled) textColor else disabledTextColor,
                    textAlign = TextAlign.Center
                )
            )
            // The split area is 32dp: a 1dp separator, a weighted anchor box and a 1dp spacer.
            // Because contentPadding has end 0, it reaches the button's right edge.
            Row(
                modifier = Modifier
                    .width(32.dp)
                    .heightIn(min = 36.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Thin vertical line separating the main label from the split area.
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .heightIn(min = 24.dp)
                        .background(MainTheme.colors.whiteFix)
                )
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // The popup's invisible anchor sits under the chevron in the same centered
                    // box, so the chevron marks where to tap to open the list.
                    SplitPopup(
                        modifier = Modifier
                            .sizeIn(minWidth = 36.dp, minHeight = 36.dp)
                            .background(color = Color.Transparent),
                        popupModifier = Modifier
                            .shadow(
                                elevation = 1.dp,
                                shape = MainTheme.shapes.round5
                            )
                            .clip(shape = MainTheme.shapes.round5)
                            .background(
                                color = MainTheme.colors.accent3,
                                shape = MainTheme.shapes.round5
                            )
                            .padding(16.dp),
                        list = splitItems,
                        popItemFactory = { item, index ->
                            Text(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .background(
                                        color = Color.Transparent,
                                        shape = MainTheme.shapes.round5
                                    )
                                    .padding(4.dp),
                                text = item,
                                style = MainTheme.typography.button.copy(color = MainTheme.colors.whiteFix)
                            )
                        },
                        onPopUpVisibilityChanged = {
                            isPopUpVisible = it
                            if (it) {
                                // onSplitItemsClicked fires only on the change to visible. The
                                // same callback also receives false on close and on first
                                // composition.
                                onSplitItemsClicked?.invoke()
                            }
                        },
                        onDismissed = onSplitItemsDismissed,
                        onSelect = onSplitItemSelected
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_chevron_left_black_24dp),
                        contentDescription = null,
                        modifier = Modifier.rotate(splitArrowRotation),
                        tint = MainTheme.colors.whiteFix
                    )
                }
                Spacer(modifier = Modifier.width(1.dp))
            }
        }
    }
}

@Composable
private fun <T> SplitPopup(
    modifier: Modifier = Modifier,
    popupModifier: Modifier = Modifier,
    list: List<T>,
    popItemFactory: @Composable BoxScope.(T, Int) -> Unit,
    onPopUpVisibilityChanged: ((Boolean) -> Unit)? = null,
    onDismissed: (() -> Unit)? = null,
    onSelect: (T) -> Unit
) {
    // Saved across configuration changes, so an open popup is restored open, and the effect below
    // then reports true again.
    var isPopupVisible by rememberSaveable { mutableStateOf(false) }
    // Runs at first composition, reporting false, and after every change of the flag. It runs in a
    // coroutine after composition, so SplitButton sees the change slightly after the popup does.
    LaunchedEffect(key1 = isPopupVisible) {
        onPopUpVisibilityChanged?.invoke(isPopupVisible)
    }
    // Window-space bounds of the anchor box. It is not saved and is refilled on the next layout
    // pass.
    var rect by remember { mutableStateOf(Rect.Zero) }
    Box(contentAlignment = Alignment.TopStart) {
        // The anchor box has no children; its size comes from the caller's modifier, a minimum of
        // 36dp in SplitButton.
        Box(
            modifier = Modifier
                .onGloballyPositioned {
                    // Refreshed every time the anchor is positioned, so the popup follows the
                    // button if the layout moves.
                    rect = it.boundsInWindow()
                }
                .then(modifier)
                .clickableNoRippleWithDelay {
                    // The popup is only ever opened here; it is closed by dismissal or by
                    // selecting an item.
                    isPopupVisible = true
                },
            contentAlignment = Alignment.TopStart,
        ) {}
        // Fades between 0 and 1 whenever the visibility flag changes.
        val alpha by animateFloatAsState(
            targetValue = if (isPopupVisible) 1f else 0f,
            animationSpec = tween()
        )
        // The Popup stays composed while alpha is above zero, so it can fade out after the flag
        // turns false. Until the fade ends, the guards below ignore further taps and dismiss
        // requests.
        if (alpha > 0f) {
            // The 16dp gap is used as a pixel offset against the window-space rect on both axes.
            val buttonPadding = 16.dp.dpToPx()
            Popup(
                popupPositionProvider = object : PopupPositionProvider {
                    // Places the popup above the anchor, right-aligned to it
                    override fun calculatePosition(
                        anchorBounds: IntRect,
                        windowSize: IntSize,
                        layoutDirection: LayoutDirection,
                        popupContentSize: IntSize
                    ): IntOffset {
                        // The position comes only from rect and the popup size; anchorBounds and
                        // windowSize are not used, and the result is not clamped to the window.
                        // Example with a 48px gap: rect.right 1000 and width 300 give x = 748, so
                        // the popup's right edge is at 1048.
                        val x = rect.right - (popupContentSize.width - buttonPadding)
                        // Continuing the example, rect.top 1500 and height 400 give y = 1052, so
                        // the popup's bottom edge is at 1452, 48px above the anchor.
                        val y = rect.top - (popupContentSize.height + buttonPadding)
                        // toInt truncates any fractional pixel toward zero.
                        return IntOffset(x = x.toInt(), y = y.toInt())
                    }
                }, onDismissRequest = {
                    if (isPopupVisible) {
                        // The guard makes onDismissed fire once per opening, even if more dismiss
                        // requests arrive while the popup fades out.
                        isPopupVisible = false
                        onDismissed?.invoke()
                    }
                }, properties = PopupProperties(
                    focusable = true,
                    dismissOnBackPress = true,
                    dismissOnClickOutside = true,
                    excludeFromSystemGesture = false
                )
            ) {
                // alpha is applied before popupModifier, so the shadow, background and padding
                // fade along with the items.
                Box(
                    modifier = Modifier.alpha(alpha).then(popupModifier),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Items are right-aligned and spaced 16dp apart; an empty list yields a popup
                    // with only its padding.
                    LazyColumn(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.End
                    ) {
                        // Items are addressed by position, so list must not change size between
                        // composition and the item lookup.
                        items(list.size) { index ->
                            val item = list[index]
                            Box(
                                modifier = Modifier.clickableNoRippleWithDelay {
                                    // Selection closes the popup without calling onDismissed; taps
                                    // during the fade-out are ignored because the flag is already
                                    // false.
                                    if (isPopupVisible) {
                                        isPopupVisible = false
                                        onSelect(item)
                                    }
                                }
                            ) {
                                // The index is passed through, though SplitButton's factory
                                // ignores it.
                                popItemFactory(item, index)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun PreviewRoundedSplitButton() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Preview with two sample items and no-op callbacks, centered in a full-size box.
        SplitButton(
            splitItems = listOf("item1", "item2"),
            text = "Continue",
            onSplitItemsClicked = {},
            onSplitItemSelected = {},
            onClicked = {}
        )
    }
}
