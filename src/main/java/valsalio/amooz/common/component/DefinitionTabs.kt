/*
 * Draws a row of equal-width text tabs and reports taps back to the caller. DefinitionTabs walks
 * the supplied models and has the private TabItem draw one cell for each, marking it selected when
 * its position equals selectedIndex. No selection state is kept here: the caller must store the
 * index and pass the new value back after onTabSelected fires, or the highlight never moves.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme

/**
 * Selection is matched by list position, so duplicate labels still work, and an index outside 0
 * until tabItems.size highlights no tab.
 */
@Composable
fun DefinitionTabs(
    modifier: Modifier = Modifier,
    tabItems: List<DefinitionTabsModel>,
    selectedIndex: Int,
    onTabSelected: (index:Int) -> Unit,
    selectedColor: Color = MainTheme.colors.background,
    unselectedColor: Color = MainTheme.colors.accent3,
    padding: Dp = 6.dp,
    shape: Shape = MainTheme.shapes.round4,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {

        // Every cell gets weight 1, so three tabs in a 300dp row are each 100dp wide, and
        // SpaceBetween has no leftover space to spread.
        tabItems.forEachIndexed { index,tabsModel->
            TabItem(
                modifier = this,
                label = tabsModel.label,
                selected = selectedIndex == index,
                onClick = {
                    onTabSelected(index)
                },
                selectedColor = selectedColor,
                unselectedColor = unselectedColor,
                padding = padding,
                style = tabsModel.textStyle,
                shape = shape
            )
        }

    }
}

/**
 * Padding comes after background and click handling in the chain, so both the colour and the
 * tappable area include the padded margin.
 */
@Composable
private fun TabItem(
    modifier: RowScope,
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    selectedColor: Color,
    unselectedColor: Color,
    style: TextStyle,
    padding: Dp,
    shape: Shape
) {
    // weight is only available inside the row's scope
    Box(modifier = with(modifier) { Modifier.weight(1f) }
        .background(color = if (selected) selectedColor else unselectedColor, shape = shape)
        .clip(shape = shape)
        .clickableNoRipple(onClick)
        .padding(padding),
        contentAlignment = Alignment.Center){

        Text(text = label,style = style)

    }
}
