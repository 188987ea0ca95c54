/*
 * Returned from a Compose DisposableEffect, it sets keepScreenOn to false on the given view when
 * the effect is disposed.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import android.view.View

import androidx.compose.runtime.DisposableEffectResult

class KeepScreenOnDisposable(private val currentView: View) : DisposableEffectResult {
    override fun dispose() {
        currentView.keepScreenOn = false
    }
}
