/*
 * Ends a Compose DisposableEffect by detaching the given observer from the owner's lifecycle, so
 * lifecycle events stop reaching it after disposal.
 */
package valsalio.amooz.feature_explore.screen.preview

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class PreviewScreenOnDisposeEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
