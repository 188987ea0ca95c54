package valsalio.amooz.calender

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Preview(
    showBackground = true, showSystemUi = true,
)
@Composable
fun VerticalGridPreviewX() {
    VerticalGrid(
        modifier = Modifier.fillMaxWidth(),
        columns = 7,
        itemCount = 30,
        spacing = 0.dp,
        fillEmpty = false
    ) {}
}

/**
 * A simple grid that lays out [itemCount] items in rows of [columns] cells, built from a `Column`
 * of `Row`s.
 *
 * Each cell is a weighted `Box` that holds [content] for its index. Cells past [itemCount] become
 * empty weighted boxes when [fillEmpty] is true.
 *
 * @param modifier Modifier applied to the outer `Column`.
 * @param columns Number of cells per row.
 * @param itemCount Total number of items to render.
 * @param spacing Horizontal gap placed before every cell except the first one of a row.
 * @param fillEmpty When true, cells past the last item are filled with empty weighted boxes.
 * @param centerLastRow When true, empty boxes weighted `lastRowItemCount / 2` are added around the
 * last row's items.
 * @param equalHeight When true, each row takes its intrinsic max height and every cell fills it.
 * @param content Slot to render the item content for a given index.
 */
@Composable
fun VerticalGrid(
    modifier: Modifier = Modifier,
    columns: Int,
    itemCount: Int,
    spacing: Dp = 0.dp,
    fillEmpty: Boolean = true,
    centerLastRow: Boolean = false,
    equalHeight: Boolean = false,
    content: @Composable BoxScope.(index: Int) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // index is the last rendered item; it is advanced before each cell
        var index = -1
        // Each row consumes exactly columns steps of index, so columns must be at least 1 for this
        // loop to end. An itemCount of 0 renders no rows.
        while (index < itemCount - 1) {
            // IntrinsicSize.Max sizes the row to its tallest cell, which is what fillMaxHeight on
            // each cell then fills.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .iif(equalHeight) { height(IntrinsicSize.Max) },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                var col = 0
                while (col < columns) {

                    // After a row ends, index sits one below a multiple of columns. For example,
                    // 30 items in 7 columns give 5 rows, the last holding items 28 and 29.
                    index++
                    col++

                    val isLastRow = index == itemCount - itemCount % columns
                    val isLastItem = index == itemCount - 1
                    // Leftover items in the last row, for example 30 % 7 = 2. It is 0 when the
                    // last row is full, which turns centering off.
                    val lastRowItemCount: Int = itemCount % columns

                    if (index < itemCount) {

                        // Only cells after the first in a row get a leading spacer, so spacing
                        // never appears at row edges.
                        val isNotFirstRowItem = index % columns > 0

                        if (columns > 1 && isNotFirstRowItem) {
                            Spacer(Modifier.width(spacing))
                        }

                        if (centerLastRow && isLastRow && lastRowItemCount > 0)
                            Box(
                                Modifier.weight(lastRowItemCount / 2f),
                                contentAlignment = Alignment.TopStart
                            ) {}

                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .iif(equalHeight) { fillMaxHeight() },
                            contentAlignment = Alignment.Center
                        ) {
                            content(index)
                        }

                        if (centerLastRow && isLastItem && lastRowItemCount > 0)
                            Box(
                                Modifier.weight(lastRowItemCount / 2f),
                                contentAlignment = Alignment.TopStart
                            ) {}

                    } else {
                        // Without filler boxes, the last row's items split the full width between
                        // them instead of keeping the column width.
                        if (fillEmpty) Box(Modifier.weight(1f), contentAlignment = Alignment.TopStart) {}
                    }

                }
            }
        }
    }
}
