/*
 * Draws a 16dp round checkbox whose fill or border and fading check mark follow the checked value
 * passed in, while a click only reports the requested new value through onCheckedChange. The
 * caller owns the state: the box never flips itself, so the parent must update checked in the
 * callback for the change to show. Passing null for onCheckedChange leaves the box clickable, but
 * clicks then do nothing.
 */
package valsalio.amooz.common.component

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme

@Composable
fun CircularCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    checkColor: Color = MainTheme.colors.systemColorBlue,
    borderColor: Color = MainTheme.colors.grey3,
) {
    // The caller's modifier is added last with then, so the fixed 16dp size, circular clip, fill
    // or border and click handling come before anything the caller adds.
    Box(
        modifier = Modifier
            .size(16.dp)
            .clip(CircleShape)
            .iif(checked) {
                background(
                    color = checkColor,
                    shape = CircleShape
                )
            }
            .iif(!checked) {
                border(
                    width = 1.dp,
                    color = borderColor,
                    shape = CircleShape
                )
            }
            // Clickable without ripple indication
            .composed {
                val interactionSource = remember { MutableInteractionSource() }
                clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        onCheckedChange?.invoke(!checked)
                    }
                )
            }
            .then(modifier)
    ) {
        // Fades between the two states when checked changes; the false state has no content, so
        // unchecking fades the check mark out.
        Crossfade(
            targetState = checked,
            label = "",
        ) { isChecked ->
            if (isChecked) {
                // The icon is the same 16dp as the box, so it fills the circle.
                Image(
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.Center),
                    painter = painterResource(R.drawable.ic_check_16dp),
                    contentDescription = null,
                )
            }
        }
    }
}
