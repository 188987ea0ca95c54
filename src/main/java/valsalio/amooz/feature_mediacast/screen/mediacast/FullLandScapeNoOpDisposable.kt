package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.runtime.DisposableEffectResult

// Dispose result with nothing to release.
class FullLandScapeNoOpDisposable : DisposableEffectResult {
    /**
     * There is nothing to release, so repeated dispose calls have no effect.
     */
    override fun dispose() {
    }
}
