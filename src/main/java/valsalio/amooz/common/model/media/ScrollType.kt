/*
 * Three scroll modes: off sits beside the two keep_ options.
 */
package valsalio.amooz.common.model.media

enum class ScrollType{
    keep_in_midle,
    keep_in_page,
    off
}
