/*
 * Holds the voice player's download progress interval timeout value, 1500.
 */
package valsalio.amooz.feature_shared.component.voice_and_text.util

internal object VoicePlayerConstants {
    const val DOWNLOADING_PROGRESS_INTERVAL_TIMEOUT = 1500L
}
