/*
 * Two-value flag for whether an item is disabled; FriendModel defaults to NOT_DISABLE.
 */
package valsalio.amooz.feature_student.model

enum class DisableState {
    DISABLE,
    NOT_DISABLE
}
