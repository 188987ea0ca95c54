/*
 * Lists the four line spacing choices, from low to very high.
 */
package valsalio.amooz.common.model.media

enum class LineSpacingType {
    low, 
    normal,
    high,
    very_high
}
