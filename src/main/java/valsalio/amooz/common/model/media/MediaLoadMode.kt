/*
 * Lists the two ways media can be loaded: stream or download.
 */
package valsalio.amooz.common.model.media

enum class MediaLoadMode {
    stream,
    download,
}
