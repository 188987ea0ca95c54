/*
 * Lists the two styles for showing learning content without Leitner.
 */
package valsalio.amooz.common.model.media

enum class LearningWithoutLeitnerStyle {
    yellow_highlight,
    gray_underline
}
