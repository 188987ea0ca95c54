/*
 * Enumerates player actions; each title is its name, e.g. "PLAY".
 */
package valsalio.amooz.core.service.service

internal enum class PlayerActionsEnum() {
    PLAY,
    PAUSE,
    STOP,
    FORWARD,
    BACKWARD,
    REPEAT_MODE;

    val title: String get() = name
}
