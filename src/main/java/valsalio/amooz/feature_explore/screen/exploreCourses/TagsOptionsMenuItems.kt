/*
 * Renders the sort choices as the body of a Compose menu. The class is itself a composable
 * ColumnScope lambda, so an instance can be passed wherever such content is expected. Each sort
 * type becomes a full-width clickable row, and a click is reported through onSortClick; the
 * highlight moves only when the caller supplies a new sortType.
 */
package valsalio.amooz.feature_explore.screen.exploreCourses

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.theme.MainTheme

// Dropdown content listing the sort options; the currently selected one is highlighted.
class TagsOptionsMenuItems(
    private val sortValues:List<TagsSortType>,
    private val sortType:TagsSortType,
    private val onSortClick:(TagsSortType) -> Unit,
    private val texts:Array<out String>
) : @Composable() (ColumnScope.() -> Unit) {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Rows follow the order of sortValues, and only the row equal to sortType gets the
            // highlight background.
            sortValues.forEach { type ->
                Box(
                    modifier = Modifier
                        .clickableNoRipple(true, onClick = { onSortClick(type) })
                        .background(if (sortType == type) MainTheme.colors.selectedNotifications else Color.Transparent)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = texts[type.ordinal],
                        modifier = Modifier
                            .padding(8.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MainTheme.typography.faBody
                    )
                }
            }
        }
    }
}
