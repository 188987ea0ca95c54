/*
 * Supplies a modifier function that ignores the Composer and change mask and returns the incoming
 * modifier with fillMaxWidth appended.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private object SplitButtonFillWidthModifier : Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER")
        changed: Int,
    ): Modifier = modifier.fillMaxWidth()
}
