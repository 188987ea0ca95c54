/*
 * Background colour options for a tip, including a NONE value.
 */
package valsalio.amooz.feature_tips.model

enum class TipBackgroundColorModel {
    RED,
    BLUE,
    GREEN,
    NONE
}
