/*
 * Converts a page of friend suggestions into the UI model, passing pagination through as it is and
 * mapping the students into StudentSuggestionModel objects held in an immutable list.
 */
package valsalio.amooz.feature_student.mapper

import kotlinx.collections.immutable.toImmutableList

import valsalio.amooz.feature_student.model.FollowState
import valsalio.amooz.feature_student.model.FriendSuggestionsModel
import valsalio.amooz.feature_student.model.StudentSuggestionModel
import valsalio.amooz.feature_student_domain.model.FriendSuggestionsEntity
import valsalio.amooz.feature_student_domain.model.StudentSuggestionEntity

fun FriendSuggestionsEntity.toFriendSuggestionsModel(): FriendSuggestionsModel {
    return FriendSuggestionsModel(
        pagination = pagination,
        students = students.toStudentSuggestionModel().toImmutableList()
    )
}

fun List<StudentSuggestionEntity>.toStudentSuggestionModel():List<StudentSuggestionModel> {
    return this.map {
        // followState is derived from followedByViewer alone: true gives FOLLOWED and false gives
        // UNFOLLOWED. followsViewer is copied but plays no part in the state, so a student who
        // follows the viewer but is not followed back still starts as UNFOLLOWED.
        StudentSuggestionModel(
            id = it.id,
            name = it.name,
            profile_pic = it.profile_pic,
            reason = it.reason,
            username = it.username,
            discourse_username = it.discourse_username,
            followsViewer = it.followsViewer,
            followedByViewer = it.followedByViewer,
            followState = if (it.followedByViewer) FollowState.FOLLOWED else FollowState.UNFOLLOWED
        )
    }
}
