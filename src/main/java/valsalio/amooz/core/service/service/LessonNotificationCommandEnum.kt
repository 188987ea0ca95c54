/*
 * Names the commands for the lesson notification: foreground start and stop, and playback
 * controls.
 */
package valsalio.amooz.core.service.service

enum class LessonNotificationCommandEnum {
    ON_START_FOREGROUND,
    ON_STOP_FOREGROUND,
    ON_SKIP_NEXT,
    ON_SKIP_PREVIOUS,
    ON_PLAY_PAUSE,
}
