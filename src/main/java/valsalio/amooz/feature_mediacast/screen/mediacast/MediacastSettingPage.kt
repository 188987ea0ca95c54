/*
 * Names the five mediacast settings pages: MAIN plus the speed, text, content display and repeat
 * pages.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

enum class MediacastSettingPage {
    MAIN,
    PlaybackSpeed,
    TextDisplayMode,
    ContentDisplayMode,
    ContentRepeat
}
