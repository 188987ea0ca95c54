/*
 * Draws the floating button's arrow icon, padded and tinted from the theme and rotated by the same
 * index rule as the click action. Outside the area, the angle is recomputed from the indices.
 * Inside it, the shared rotation state set by the click is shown instead.
 */
package valsalio.amooz.feature_home.screen.lesson

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

internal class FloatingActionButtonIcon(
    private val isInArea: Boolean,
    private val lastActiveItemIndex: Int,
    private val firstVisibleItemIndex:State<Int>,
    private val rotation: MutableState<Float>
) {
    @Composable
    operator fun invoke() {
        Icon(
            painterResource(R.drawable.ic_arrow_back_black_24dp),
            contentDescription = "",
            modifier = Modifier
                .padding(16.dp)
                .rotate(
                    if (!isInArea)
                        if (lastActiveItemIndex - 1 < firstVisibleItemIndex.value) -90f else 90f
                    else rotation.value
                ),
            tint = MainTheme.colors.whiteFix
        )
    }
}
