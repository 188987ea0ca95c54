/*
 * Draws the header shown while items of a Leitner list are being selected for removal: a top bar
 * with a delete icon, a count of selected items and a close icon, then a divider and a "choose
 * all" row with a circular checkbox. It keeps no state of its own, so the caller owns the
 * selection and must recompose it with new selectedCount and allSelected values for the text and
 * checkbox to change. Every selection change goes out through onSelectAll as the all-selected
 * state wanted next, while onRemove only signals that delete was tapped.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.CircularCheckbox
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme

/**
 * The defaults render a count of zero with the checkbox unchecked; only the two callbacks must be
 * supplied.
 */
@Composable
fun LeitnerListRemovalHeader(
    selectedCount: Int = 0,
    allSelected: Boolean = false,
    onSelectAll: (Boolean) -> Unit,
    onRemove: () -> Unit
) {
    Column(modifier = Modifier
        .fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MainTheme.colors.whiteFlexible)
                .heightIn(min = 56.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Image(
                modifier = Modifier
                    .size(48.dp)
                    .clickableNoRipple {
                        // onRemove carries no arguments, so the caller has to know which items are
                        // selected when it runs.
                        onRemove()
                    },
                painter = painterResource(R.drawable.ic_delete),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MainTheme.colors.icon2),
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // selectedCount fills the placeholder of the plural-free string resource, so 3
                // gives that string with 3 in it; ContentOrRtl takes direction from the text and
                // falls back to right-to-left.
                Text(
                    text = stringResource(R.string.selected_items_count, selectedCount),
                    style = MainTheme.typography.faBody.copy(
                        color = MainTheme.colors.grey1,
                        textDirection = TextDirection.ContentOrRtl
                    ),
                )
                Spacer(modifier = Modifier.width(16.dp))
                Image(
                    modifier = Modifier
                        .size(24.dp)
                        .clickableNoRipple {
                            // Closing sends false through the same callback as the select-all
                            // controls, so the caller cannot tell closing from unchecking.
                            onSelectAll(false)
                        },
                    painter = painterResource(R.drawable.ic_close_black_24dp),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(MainTheme.colors.icon2),
                )
            }
        }
        Divider()
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End,
        ) {
            Text(
                modifier = Modifier
                    .clickableNoRipple(){
                        // Tapping the label inverts the current value, so with allSelected true it
                        // sends false.
                        onSelectAll(!allSelected)
                    },
                text = stringResource(R.string.choose_all),
                style = MainTheme.typography.faBody.copy(
                    color = MainTheme.colors.grey1,
                    textDirection = TextDirection.ContentOrRtl
                ),
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The checkbox forwards the value it reports, which stays in step with the label only
            // while the caller feeds allSelected back in.
            CircularCheckbox(
                checked = allSelected,
                onCheckedChange = { onSelectAll(it) }
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}
