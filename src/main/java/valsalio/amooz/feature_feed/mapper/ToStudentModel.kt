/*
 * Maps student entities into UI models and merges profile and relationship data into an existing
 * student model. Both paths derive isMutualFollowers, which is true only when both follow flags
 * are exactly true, so a null flag counts as not following.
 */
package valsalio.amooz.feature_feed.mapper

import valsalio.amooz.feature_feed.model.StudentDataModel
import valsalio.amooz.feature_feed.model.StudentModel
import valsalio.amooz.feature_feed_domain.model.StudentDataEntity
import valsalio.amooz.feature_feed_domain.model.StudentEntity
import valsalio.amooz.feature_student_domain.model.ProfileEntity
import valsalio.amooz.feature_student_domain.model.RelationshipStatusEntity

fun StudentEntity.toStudentModel(): StudentModel {
    return StudentModel(
        id = this.id,
        data = this.data?.toStudentDataModel()
    )
}

fun StudentDataEntity.toStudentDataModel(): StudentDataModel {
    return StudentDataModel(
        followedByViewer = this.followedByViewer,
        followsViewer = this.followsViewer,
        isMutualFollowers = this.followsViewer == true && this.followedByViewer == true,
        id = this.id,
        name = this.name,
        username = this.username,
        discourse_username = this.discourse_username,
        profilePic = this.profilePic
    )
}

/**
 * Returns null for a null studentModel and leaves a null data as it is. Otherwise it overwrites
 * name, username, profile picture and both follow flags, so a null profile or relationship clears
 * them, while id and discourse_username are kept.
 */
fun toStudentDataModel(
    studentModel: StudentModel?,
    otherUserDetails: ProfileEntity?,
    relationShips: RelationshipStatusEntity?
) =
    studentModel?.copy(
        data = studentModel.data?.copy(
            followedByViewer = relationShips?.followed_by_viewer,
            followsViewer = relationShips?.follows_viewer,
            isMutualFollowers = relationShips?.followed_by_viewer == true && relationShips.follows_viewer == true,
            name = otherUserDetails?.name,
            username = otherUserDetails?.username,
            profilePic = otherUserDetails?.profile_pic
        )
    )
