/*
 * Three follow states; FriendModel starts each friend as UNFOLLOWED unless told otherwise.
 */
package valsalio.amooz.feature_student.model

enum class FollowState {
    FOLLOWED,
    UNFOLLOWED,
    PENDING
}
