package valsalio.amooz.feature_shop.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * Alpha affects only drawing, so the bar still takes up space.
 */
internal object DiscountBarModifier {

    // Hides the discount bar while keeping its place in the layout.
    @Composable
    operator fun invoke(modifier: Modifier): Modifier = modifier
        .alpha(0f)
}
