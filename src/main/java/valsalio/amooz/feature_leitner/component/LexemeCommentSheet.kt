/*
 * Shows an editing sheet for a comment on a lexeme: a header row with a save label, a centered
 * title and a close icon, then a multi-line text field. The draft text lives only in local state,
 * seeded from `comment`. The caller gets the text through `onCommentSaved` only when the save
 * label is tapped. The close icon just calls `onDismiss`, and saving does not call it, so the
 * caller decides whether the sheet closes.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.android.awaitFrame
import valsalio.amooz.common.R
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme

/**
 * A null `lexeme` picks the generic title instead of the edit title that embeds the lexeme. A null
 * `comment` starts an empty field.
 */
@Composable
fun LexemeCommentSheet(
    lexeme: String? = null,
    comment: String? = null,
    onCommentSaved: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // `remember` has no keys, so the initial value is built once per composition. A later change
    // to `comment` does not overwrite the user's draft. The selection is collapsed at the end of
    // the text; for "hello" it is TextRange(5), so typing appends rather than inserting at the
    // start.
    var commentFieldValue by remember {
        mutableStateOf(
            TextFieldValue(
                comment.orEmpty(),
                TextRange(comment?.length ?: 0)
            )
        )
    }
    // The requester is remembered so the same instance is attached to the TextField modifier and
    // used by the effect below.
    val focusRequester = remember { FocusRequester() }
    // Request focus once the first frame has been drawn
    LaunchedEffect(focusRequester) {
        // Waiting one frame lets the `focusRequester` modifier attach to the TextField first.
        // Compose throws if `requestFocus` runs on a requester that is not yet attached.
        awaitFrame()
        focusRequester.requestFocus()
    }
    Box(
        modifier = Modifier
            .background(MainTheme.colors.background)
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .testTag("lexeme_modal_comment_modal")
    ) {
        // Vertical scrolling keeps the field reachable when the available height is smaller than
        // the content, for example once the keyboard is open.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Divider(width = 24.dp, thickness = 2.dp)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.save),
                    modifier = Modifier
                        .clickableNoRipple {
                            // Only the plain text is passed on, without cursor or selection. It
                            // can be an empty string if the user cleared the field.
                            onCommentSaved(commentFieldValue.text)
                        },
                    style = MainTheme.typography.faBody.copy(
                        color = MainTheme.colors.systemColorBlue
                    )
                )
                Spacer(modifier = Modifier.size(16.dp))
                // `weight(1f)` gives the title the width left between the save label and the close
                // icon. Long titles wrap there instead of pushing the icon out. `ContentOrRtl`
                // takes direction from the text's first strong character and falls back to
                // right-to-left.
                Text(
                    text = if (lexeme != null) stringResource(R.string.lexeme_modal_comment_edit_title, lexeme) else stringResource(R.string.lexeme_modal_comment),
                    modifier = Modifier.weight(1f),
                    style = MainTheme.typography.faSubtitle1.copy(
                        color = MainTheme.colors.grey1,
                        textAlign = TextAlign.Center,
                        textDirection = TextDirection.ContentOrRtl
                    )
                )
                Spacer(modifier = Modifier.size(16.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_close_black_24dp),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickableNoRipple { onDismiss() })
            }
            Divider()
            // `onValueChange` stores the whole TextFieldValue, not just the text, so cursor and
            // selection survive recomposition. All indicator colors are transparent because the
            // outline comes from the `border` modifier, which uses the same `round10` shape as the
            // field. `defaultMinSize` sets only a minimum, so the field still grows with longer
            // text.
            TextField(
                value = commentFieldValue,
                onValueChange = { commentFieldValue = it },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .defaultMinSize(minHeight = 160.dp)
                    .fillMaxWidth()
                    .border(
                        BorderStroke(1.dp, MainTheme.colors.border),
                        shape = MainTheme.shapes.round10
                    )
                    .focusRequester(focusRequester),
                textStyle = MainTheme.typography.faBody.copy(
                    textDirection = TextDirection.ContentOrRtl,
                ),
                placeholder = {
                    Text(text = stringResource(R.string.lexeme_modal_comment))
                },
                shape = MainTheme.shapes.round10,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = MainTheme.colors.whiteFlexible,
                    cursorColor = MainTheme.colors.grey2,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
        }
    }
}
