/*
 * Enumerates four reaction kinds.
 */
package valsalio.amooz.common.model

enum class ReactionTypeModel {
    HEART,
    CONFETTI,
    HIGHFIVE,
    MUSCLE
}
