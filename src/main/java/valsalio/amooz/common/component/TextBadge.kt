/*
 * Draws a round accent-colored badge with a count, hiding itself at zero and showing "+maxCount"
 * above the cap. The count's measured text height sizes the badge.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.measureTextSize

@Composable
fun TextBadge(modifier: Modifier = Modifier, count: Int, maxCount: Int = Int.MAX_VALUE) {
    // Only zero is hidden; negative counts still render.
    if (count == 0)
        return

    // Width is at least height plus 4dp, so one digit gives a near circle and longer numbers
    // stretch into a pill.
    val textSize = measureTextSize(count.toString(), MainTheme.typography.faSubTag, null)
    // For example, count 120 with maxCount 99 shows "+99".
    Text(
        modifier = modifier
            .padding(2.dp)
            .sizeIn(
                minWidth = textSize.size.height + 4.dp,
                maxHeight = textSize.size.height + 4.dp
            )
            .clip(CircleShape)
            .background(MainTheme.colors.accent2Main)
            .padding(2.dp),
        text = if (count <= maxCount) count.toString() else "+$maxCount",
        style = MainTheme.typography.faSubTag.copy(
            color = MainTheme.colors.whiteFix,
            textAlign = TextAlign.Center
        )
    )
}
