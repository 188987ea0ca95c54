/*
 * Renders the note tab of a word's bottom sheet. It logs a screen view, then shows one of two
 * layouts: an empty state with an add action when the note is null or blank, or the note text in a
 * bordered card that scrolls. Orientation decides where the tap target sits. In portrait an edit
 * row appears below the card; in landscape the card itself takes the tap and the empty-state
 * description is dropped. Every add or edit tap goes to the single onAddOrEditComment callback, so
 * the caller decides which flow to open.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.isLandscape

@Composable
fun LexemeSheetTabComment(
    comment: String?,
    onAddOrEditComment: () -> Unit,
) {
    // This is called before the branch, so the same two labels are logged whether the empty state
    // or the note is shown.
    TrackScreenViewEvent("word_tab_note", "bottom_sheet")
    val landScape = isLandscape()
    // isNullOrBlank treats null, "" and whitespace-only text such as "  " alike, so a note made
    // only of spaces gets the empty state rather than an empty card.
    val showEmptyState = comment.isNullOrBlank()
    if (showEmptyState) {
        // The content lambda supplies the add action. In landscape its row fills the width and
        // pushes label and icon to the end. In portrait it wraps its content and spaces the two
        // apart.
        LexemeSheetTabEmpty(
            title = stringResource(R.string.lexeme_modal_comment_empty_title),
            // The description is only shown in portrait mode
            description = if (!landScape) stringResource(R.string.lexeme_modal_comment_empty_description) else null,
            icon = R.raw.lottie_file_no_note,
            content = {
                Row(
                    modifier = Modifier
                        .iif(landScape) { fillMaxWidth() }
                        .clickableNoRipple(enabled = true, onClick = onAddOrEditComment)
                        .padding(vertical = 12.dp),
                    horizontalArrangement = if (landScape) Arrangement.End else Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The label and icon share the blue tint so they read as one action, and the
                    // whole row is the tap target.
                    Text(
                        text = stringResource(R.string.lexeme_modal_comment_add),
                        style = MainTheme.typography.faBody.copy(
                            color = MainTheme.colors.systemColorBlue,
                            textDirection = TextDirection.ContentOrRtl,
                        ),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Icon(
                        painter = painterResource(R.drawable.ic_add_black_24dp),
                        contentDescription = null,
                        tint = MainTheme.colors.systemColorBlue,
                    )
                }
            },
        )
        // Returning here means the card layout below is composed only for a note with at least one
        // non-blank character.
        return
    }
    // verticalScroll comes before padding, so the 16dp inset sits inside the scrolled content and
    // a long note can run past the sheet's height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
            .testTag("lexeme_modal_tab_comment"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The card keeps a 160dp minimum height so a one-line note does not shrink it. In
        // landscape the whole card is the edit target, because the edit row below is not drawn.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .iif(landScape) {
                    clickableNoRipple(enabled = true, onClick = onAddOrEditComment)
                }
                .defaultMinSize(minHeight = 160.dp)
                .clip(shape = MainTheme.shapes.round10)
                .background(
                    color = MainTheme.colors.whiteFlexible,
                    shape = MainTheme.shapes.round10,
                )
                .border(
                    1.dp,
                    MainTheme.colors.border,
                    MainTheme.shapes.round10,
                )
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            // ContentOrRtl takes direction from the text's first strong character and falls back
            // to right-to-left, so a note in a left-to-right script still reads correctly.
            Text(
                text = comment,
                modifier = Modifier.testTag("lexeme_modal_tab_comment_content"),
                style = MainTheme.typography.faBody.copy(
                    color = MainTheme.colors.grey1,
                    textDirection = TextDirection.ContentOrRtl,
                ),
            )
        }
        // In portrait only, a separate edit row below the card handles editing instead of the card
        // itself.
        if (!landScape) {
            Spacer(modifier = Modifier.height(16.dp))
            // The test tag lets UI tests find this action, which exists only in portrait.
            Row(
                modifier = Modifier
                    .clickableNoRipple(onClick = onAddOrEditComment)
                    .padding(vertical = 12.dp)
                    .testTag("lexeme_modal_tab_comment_edit_action"),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.lexeme_modal_comment_edit),
                    style = MainTheme.typography.faBody.copy(
                        color = MainTheme.colors.systemColorBlue,
                        textDirection = TextDirection.ContentOrRtl,
                    ),
                )
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    painter = painterResource(R.drawable.ic_edit_black_24dp),
                    contentDescription = null,
                    tint = MainTheme.colors.systemColorBlue,
                )
            }
        }
    }
}
