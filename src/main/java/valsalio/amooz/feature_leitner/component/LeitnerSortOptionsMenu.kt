/*
 * Draws a 48dp sort icon that anchors a dropdown listing every LeitnerSoringModel entry as a
 * tappable text row. Tapping a row passes that entry to onSortLeitnerList. Visibility is driven by
 * menuVisible from the caller, and dismissal goes through onDismissMenu. The row click handler
 * only reports the choice, so hiding the menu after a pick depends on the caller changing
 * menuVisible. The row equal to currentSorting is highlighted, and a local theme override restyles
 * the menu.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_leitner.model.LeitnerSoringModel

@Composable
fun LeitnerSortOptionsMenu(
    menuVisible: Boolean,
    currentSorting: LeitnerSoringModel,
    onDismissMenu: () -> Unit,
    onSortLeitnerList: (sort: LeitnerSoringModel) -> Unit,
) {
    // DropdownMenu positions itself relative to its parent layout, so this 48dp box is the anchor,
    // with the 24dp icon centered inside it.
    Box(
        modifier = Modifier
            .size(48.dp)
    ) {
        Icon(
            painter = painterResource(id = valsalio.amooz.common.R.drawable.ic_sort_black_24dp),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
            tint = MainTheme.colors.icon2
        )
        // The Material DropdownMenu takes its shape from shapes.medium and its background from
        // colors.surface. Overriding just those two values in a nested MaterialTheme restyles this
        // menu without touching the rest of the screen.
        val shapes = MaterialTheme.shapes.copy(medium = MainTheme.shapes.round5)
        MaterialTheme(
            colors = MaterialTheme.colors.copy(surface = MainTheme.colors.whiteFlexible),
            shapes = shapes
        ) {
            DropdownMenu(
                expanded = menuVisible,
                onDismissRequest = onDismissMenu
            ) {
                Column(
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End
                ) {
                    // Rows follow the enum's declaration order. Because the when below is used as
                    // an expression, it must cover every entry, so adding a sort option fails to
                    // compile until it gets a string here.
                    LeitnerSoringModel.entries.forEach { sorting ->
                        Text(text = stringResource(
                            id = when (sorting) {
                                // For example, by_alphabet shows the sort_by_name label, while
                                // by_easiness shows sort_by_study_due.
                                LeitnerSoringModel.by_alphabet -> {
                                    R.string.sort_by_name
                                }
                                LeitnerSoringModel.by_easiness -> {
                                    R.string.sort_by_study_due
                                }
                            }
                        ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .composed {
                                    // click without ripple
                                    clickable(
                                        onClick = {
                                            onSortLeitnerList(sorting)
                                        },
                                        indication = null,
                                        interactionSource = remember {
                                            // Inside composed, remember gives each row its own
                                            // interaction source that survives recomposition. With
                                            // indication null, the click shows no ripple.
                                            MutableInteractionSource()
                                        }
                                    )
                                }
                                .iif(currentSorting == sorting) {
                                    // This background applies only to the row equal to
                                    // currentSorting. It is chained before padding, so the
                                    // highlight also fills the 8dp padded area.
                                    background(
                                        MainTheme.colors.selectedNotifications
                                    )
                                }
                                .padding(8.dp),
                            style = MainTheme.typography.faBody.copy(
                                color = MainTheme.colors.grey1,
                                textDirection = TextDirection.ContentOrRtl
                            )
                        )
                    }
                }
            }
        }
    }
}
