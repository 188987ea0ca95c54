/*
 * Holds the test tag strings for the voice-and-text content text and main player.
 */
package valsalio.amooz.feature_shared.component.voice_and_text.util

internal object TestTags{
    const val CONTENT_TEXT = "CONTENT_TEXT"
    const val VOICE_PLAYER_MAIN = "MEDIA_PLAYER_MAIN"
}
