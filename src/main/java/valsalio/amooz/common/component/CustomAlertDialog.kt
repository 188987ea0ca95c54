/*
 * Builds a dialog card from optional title, description and content slots, followed by a group of
 * text buttons. The stackButtons flag chooses the layout: a right-aligned column ordered neutral,
 * confirm, dismiss, or a start-aligned row ordered dismiss, confirm, neutral. Each button calls
 * its callback directly, and the preview shows the expected pattern where a boolean state adds the
 * dialog to composition and its callbacks remove it.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme

/**
 * Shows a dialog with optional title, description, custom content and up to three text buttons.
 * None of the buttons closes the dialog on its own, so the caller must drop it from composition in
 * each callback. onDismiss serves both the system dismiss request and the dismiss button.
 */
@Composable
fun CustomAlertDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String? = null,
    content:@Composable (()->Unit)? = null,
    stackButtons: Boolean = false,
    confirmText: String? = null,
    dismissText: String? = null,
    neutralTitle: String? = null,
    titleColor: Color = MainTheme.colors.grey1,
    confirmColor: Color = MainTheme.colors.grey1,
    dismissColor: Color = MainTheme.colors.systemColorBlue,
    neutralColor: Color = MainTheme.colors.grey1,
    properties: DialogProperties = DialogProperties(
        usePlatformDefaultWidth = false
    ),
    onConfirm: () -> Unit = {},
    onNeutral: () -> Unit = {},
    onDismiss: () -> Unit
){
    // Because the default properties set usePlatformDefaultWidth to false, the card's width comes
    // from the modifiers below rather than the platform dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = properties
    ) {
        // The outer 24dp padding comes before fillMaxWidth, so the card leaves a 24dp margin on
        // each side. On a 360dp-wide window the card is 312dp wide, and after the inner 18dp
        // padding the content gets 276dp.
        Column(
            modifier = modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .clip(MainTheme.shapes.round10)
                .shadow(
                    elevation = 5.dp,
                    shape = MainTheme.shapes.round10,
                )
                .background(color = MainTheme.colors.whiteFlexible, shape = MainTheme.shapes.round10)
                .padding(horizontal = 18.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // ContentOrRtl takes the direction from the title's own characters and falls back to
            // right-to-left when the text does not settle it.
            title?.let { strTitle ->
                Text(
                    text = strTitle,
                    modifier = Modifier.fillMaxWidth(),
                    style = MainTheme.typography.faSubtitle1.copy(
                        color = MainTheme.colors.grey1,
                        textAlign = TextAlign.Start,
                        textDirection = TextDirection.ContentOrRtl
                    )
                )
            }
            // The description is justified and takes its direction purely from its content.
            description?.let { desc ->
                if (title != null) {
                    // The gap appears only when a title sits above, so a dialog with only a
                    // description does not start with empty space.
                    Spacer(modifier = Modifier.height(8.dp))
                }
                Text(
                    text = desc,
                    modifier = Modifier.fillMaxWidth(),
                    style = MainTheme.typography.faSubtitle2.copy(
                        color = titleColor,
                        textAlign = TextAlign.Justify,
                        textDirection = TextDirection.Content
                    )
                )
            }
            // Custom content is placed after the texts and before the buttons, and no spacing is
            // added around it here.
            content?.invoke()
            // Whichever layout is chosen, only buttons whose text is non-null are emitted. A
            // dialog with no button texts has no buttons and can then be closed only through
            // onDismissRequest.
            if (stackButtons){
                Column(
                    modifier =  Modifier
                        .fillMaxWidth()
                        .iif(title != null || description != null) {
                        // This padding is passed to iif together with the condition that a title
                        // or description exists.
                        padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 8.dp)
                    },
                    horizontalAlignment = Alignment.End
                ) {
                    // In the stacked layout the neutral button comes first, at the top.
                    neutralTitle?.let { title ->
                        Text(
                            text = title,
                            modifier = Modifier.clickableNoRipple {
                                // Tapping calls only the caller's callback, so the dialog stays
                                // open until the caller removes it.
                                onNeutral()
                            },
                            style = MainTheme.typography.faBody.copy(
                                color = neutralColor,
                                textAlign = TextAlign.Start
                            )
                        )
                    }
                    confirmText?.let { title ->
                        if (neutralTitle != null) {
                            // Each 16dp gap in the stack depends on whether the button just above
                            // it in code has text.
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                        Text(
                            text = title,
                            modifier = Modifier.clickableNoRipple {
                                onConfirm()
                            },
                            style = MainTheme.typography.faBody.copy(
                                color = confirmColor,
                                textAlign = TextAlign.Start
                            )
                        )
                    }
                    dismissText?.let { title ->
                        if (confirmText != null) {
                            // The condition checks confirmText only. With a neutral and a dismiss
                            // button but no confirm, no gap is placed between those two.
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                        Text(
                            text = title,
                            modifier = Modifier.clickableNoRipple {
                                // This is the same callback given to onDismissRequest, so the
                                // dismiss button and a system dismissal are handled alike.
                                onDismiss()
                            },
                            style = MainTheme.typography.faBody.copy(
                                color = dismissColor,
                                textAlign = TextAlign.Start
                            )
                        )
                    }
                }
            }else {
                // In the side-by-side layout the order is reversed from the stack, with dismiss
                // first at the start edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .iif(title != null || description != null) {
                        // The row gets 8dp horizontal and 16dp vertical padding through iif under
                        // the same title-or-description condition as the stacked column.
                        padding(horizontal = 8.dp, vertical = 16.dp)
                    },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    dismissText?.let { title ->
                        Text(
                            text = title,
                            modifier = Modifier.clickableNoRipple {
                                onDismiss()
                            },
                            style = MainTheme.typography.faBody.copy(
                                color = dismissColor,
                                textAlign = TextAlign.Start
                            )
                        )
                        // Each 24dp spacer is emitted together with the button before it, so it
                        // follows that button even when no later button exists.
                        Spacer(modifier = Modifier.width(24.dp))
                    }
                    confirmText?.let { title ->
                        Text(
                            text = title,
                            modifier = Modifier.clickableNoRipple {
                                onConfirm()
                            },
                            style = MainTheme.typography.faBody.copy(
                                color = confirmColor,
                                textAlign = TextAlign.Start
                            )
                        )
                        // With confirmText and no neutralTitle, this spacer still ends the row as
                        // trailing empty space.
                        Spacer(modifier = Modifier.width(24.dp))
                    }
                    neutralTitle?.let { title ->
                        Text(
                            text = title,
                            modifier = Modifier.clickableNoRipple {
                                // onNeutral defaults to a no-op, so this button does nothing
                                // unless the caller supplies a handler.
                                onNeutral()
                            },
                            style = MainTheme.typography.faBody.copy(
                                color = neutralColor,
                                textAlign = TextAlign.Start
                            )
                        )
                    }
                }
            }
        }

    }
}

/**
 * Preview that opens the dialog from a button, showing all three buttons in the side-by-side
 * layout.
 */
@Preview
@Composable
fun PreviewCustomAlertDialog() {
    // The remembered state survives recomposition and alone decides whether the dialog is in
    // composition.
    val state = remember {
        mutableStateOf(false)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MainTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        // Clicking sets the state to true, which adds the dialog on the next recomposition.
        Button(
            onClick = {
                state.value = true
            }
        ) {
            Text(text = "Common")
        }

        // The dialog exists only while the state is true. Setting it false from a callback removes
        // the dialog, because CustomAlertDialog does not close itself.
        if (state.value) {
            // onNeutral is not passed here, so the third button keeps the no-op default and leaves
            // the dialog open, while confirm, dismiss and a system dismissal all close it.
            CustomAlertDialog(
                title = "Dialog title",
                description = "Very long description can goes here...",
                content = null,
                confirmText = "Ok!",
                dismissText = "Dismiss",
                neutralTitle = "Third button",
                onConfirm = {
                    state.value = false
                },
                onDismiss = {
                    state.value = false
                }
            )
        }
    }
}
