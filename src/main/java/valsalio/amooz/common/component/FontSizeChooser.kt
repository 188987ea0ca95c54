package valsalio.amooz.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme

/**
 * A row of steps, one per entry of [values], between [lowLabel] and [highLabel]; the step at
 * [selectedIndex] is marked, and tapping a step reports its index and value.
 */
@Composable
fun <T> FontSizeChooser(
    values: List<T>,
    selectedIndex: Int,
    lowLabel: String,
    highLabel: String,
    modifier: Modifier = Modifier,
    lowStyle: TextStyle = MainTheme.typography.faTag,
    highStyle: TextStyle = MainTheme.typography.faH3,
    onValueChange: (index: Int, value: T) -> Unit,
) {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row(modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(lowLabel, style = lowStyle)
            Spacer(Modifier.width(12.dp))
            values.forEachIndexed { index, value ->
                Box(
                    Modifier
                        .weight(1f)
                        .height(32.dp)
                        .clickableNoRipple { onValueChange(index, value) },
                    contentAlignment = Alignment.Center,
                ) {
                    Box(Modifier.fillMaxWidth().height(2.dp).background(MainTheme.colors.border))
                    val selected = index == selectedIndex
                    Box(
                        Modifier
                            .size(if (selected) 20.dp else 8.dp)
                            .background(if (selected) MainTheme.colors.primary else MainTheme.colors.border, CircleShape)
                    )
                }
            }
            Spacer(Modifier.width(12.dp))
            Text(highLabel, style = highStyle)
        }
    }
}
