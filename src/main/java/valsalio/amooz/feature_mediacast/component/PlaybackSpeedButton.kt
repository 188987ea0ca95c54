/*
 * Shows the current playback speed as a label inside a small bordered box, and opens a speed
 * pop-up menu on tap or long press. The local state popUpMenuVisible decides whether the menu is
 * composed, and selectedSpeed drives the label and the menu's highlighted choice. Picks made in
 * the menu update selectedSpeed first and then go to the caller through onSpeedSelected. Closing
 * the menu always routes through dismiss, which also notifies the caller.
 */
package valsalio.amooz.feature_mediacast.component

import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.PlaybackSpeedPopUpMenu
import valsalio.amooz.common.extension.dpToSp
import valsalio.amooz.common.model.media.MediaPlaybackSpeed
import valsalio.amooz.common.model.media.getSpeed
import valsalio.amooz.common.theme.MainTheme

/**
 * Speed changes leave only through onSpeedSelected, and the caller's speed parameter replaces the
 * local label only when that parameter itself changes.
 */
@Composable
fun PlaybackSpeedButton(
    modifier: Modifier = Modifier,
    speed: Float,
    color: Color = MainTheme.colors.blackFlexible,
    onSpeedSelected: (Float) -> Unit,
    onShowOptionMenu: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // Starts false and is set true by either kind of click, while only dismiss sets it back to
    // false.
    var popUpMenuVisible by remember {
        mutableStateOf(false)
    }
    // Seeded from speed and re-seeded whenever speed changes, because remember is keyed on it;
    // later changes to speed update the label and the menu's selection.
    var selectedSpeed by remember(speed) {
        mutableStateOf(speed)
    }
    // This is shared by the menu's own dismiss and by a final pick, so both hide the menu and call
    // onDismiss in the same order.
    val dismiss = {
        popUpMenuVisible = false
        onDismiss()
    }
    // This does the same as onClick: it calls onShowOptionMenu before the flag flips, so the
    // caller is notified before the menu is composed.
    fun onLongClick() {
        onShowOptionMenu()
        popUpMenuVisible = true
    }
    Box(
        modifier = modifier
            // click and long click without ripple
            .composed {
                // Wrapping this in composed lets remember keep one interaction source per element
                // across recompositions.
                combinedClickable(
                    interactionSource = remember {MutableInteractionSource()},
                    indication = null,
                    onLongClick = {onLongClick()},
                    onClick = {
                        onShowOptionMenu()
                        popUpMenuVisible = true
                    }
                )
            }
            .size(
                width = 32.dp,
                height = 20.dp
            )
            .clip(MainTheme.shapes.round2)
            .border(
                width = 2.dp,
                color = color,
                shape = MainTheme.shapes.round2
            ),
        contentAlignment = Alignment.Center
    ) {
        // The label reads selectedSpeed, so it follows drag updates at once, even before the
        // caller passes a new speed back.
        Text(
            text = MediaPlaybackSpeed.getTitle(selectedSpeed),
            modifier = Modifier,
            style = MainTheme.typography.enTag.copy(
                color = color,
                fontSize = 12.dp.dpToSp(),
                textAlign = TextAlign.Center,
                textDirection = TextDirection.Content,
                lineHeight = 14.dp.dpToSp(),
            )
        )
        if (popUpMenuVisible){
            // A pick sets the label, reports it and closes the menu. A drag sets the label,
            // reports each step and keeps the menu open, with null falling back to the x1 speed.
            // Drag end only reports to the caller.
            PlaybackSpeedPopUpMenu(
                mediaPlaybackSpeed = selectedSpeed,
                dismiss = {
                    dismiss()
                },
                onSpeedSelected = {
                    selectedSpeed = it
                    onSpeedSelected(it)
                    dismiss()
                },
                onDragEnd = onSpeedSelected,
                onDrag = {
                    selectedSpeed = it ?: MediaPlaybackSpeed.x1.getSpeed()
                    onSpeedSelected(selectedSpeed)
                }
            )
        }
    }
}
