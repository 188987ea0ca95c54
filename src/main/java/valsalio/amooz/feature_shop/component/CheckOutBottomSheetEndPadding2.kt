package valsalio.amooz.feature_shop.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Adds 16dp of end padding to the given modifier.
 */
internal object CheckOutBottomSheetEndPadding2 : (Modifier, Composer, Int) -> Modifier {
    /**
     * Ignores composer and changed, so the result depends only on the modifier passed in.
     */
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.padding(end = 16.dp)
}
