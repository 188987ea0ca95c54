/*
 * Lists the ways the current line can be tracked, including off.
 */
package valsalio.amooz.common.model.media

enum class LineTrackType {
    BoldLine,
    ActiveGradiantLine,
    off
}
