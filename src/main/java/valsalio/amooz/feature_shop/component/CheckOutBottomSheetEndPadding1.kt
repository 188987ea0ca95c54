package valsalio.amooz.feature_shop.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Adds 16dp of end padding to the given modifier.
 */
internal object CheckOutBottomSheetEndPadding1 : (Modifier, Composer, Int) -> Modifier {
    /**
     * The composer and changed arguments are unused; only the incoming modifier gets the padding.
     */
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.padding(end = 16.dp)
}
