/*
 * Snaps the animated content alpha to zero at once on every emission, whatever Boolean arrives.
 */
package valsalio.amooz.common.component.bottomSheetDialog

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.flow.FlowCollector

internal class ContentAlphaCollector(private val contentAlpha: Animatable<Float, AnimationVector1D>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        contentAlpha.snapTo(0f)
    }
}
