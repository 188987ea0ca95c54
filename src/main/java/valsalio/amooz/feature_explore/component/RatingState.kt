/*
 * An enum with three constants for whether a rating is provided or in error.
 */
package valsalio.amooz.feature_explore.component

enum class RatingState {
    NOT_PROVIDED,
    PROVIDED,
    ERROR,
}
