/*
 * Converts a friend-suggestions response into its domain entity: pagination is passed through and
 * each student suggestion is mapped field by field.
 */
package valsalio.amooz.feature_student_data.mapper

import valsalio.amooz.feature_student_data.model.FriendSuggestionsDto
import valsalio.amooz.feature_student_data.model.StudentSuggestionDto
import valsalio.amooz.feature_student_domain.model.FriendSuggestionsEntity
import valsalio.amooz.feature_student_domain.model.StudentSuggestionEntity

fun FriendSuggestionsDto.toFriendSuggestionsEntity(): FriendSuggestionsEntity {
    return FriendSuggestionsEntity(
        pagination = this.pagination,
        students = this.students.toStudentSuggestionEntity()
    )

}

/**
 * Copies all eight fields unchanged, including both follow flags between the student and the
 * viewer.
 */
fun List<StudentSuggestionDto>.toStudentSuggestionEntity() = map {
    StudentSuggestionEntity(
        id = it.id,
        name = it.name,
        profile_pic = it.profile_pic,
        reason = it.reason,
        username = it.username,
        discourse_username = it.discourse_username,
        followsViewer = it.followsViewer,
        followedByViewer = it.followedByViewer
    )
}
