/*
 * Three motion outcomes; declaration order fixes each constant's ordinal.
 */
package valsalio.amooz.feature_competition.model

enum class MotionState {
    REMAINED,
    PROMOTED,
    DEMOTED
}
