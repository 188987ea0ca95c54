/*
 * Converts the invited-friends domain entities into their UI models. The top-level mapper hands
 * each reward to the reward mapper, which in turn maps its nested data, and hands each student to
 * the student mapper. A second student overload works on an already-built model: it merges in a
 * separately fetched profile and relationship status and recomputes the mutual-follow flag from
 * them.
 */
package valsalio.amooz.feature_student.mapper

import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.feature_student.model.AffiliateRewardDataModel
import valsalio.amooz.feature_student.model.AffiliateRewardModel
import valsalio.amooz.feature_student.model.InvitedFriendsModel
import valsalio.amooz.feature_student.model.StudentInvitedFriendsModel
import valsalio.amooz.feature_student_domain.model.AffiliateRewardDataEntity
import valsalio.amooz.feature_student_domain.model.AffiliateRewardEntity
import valsalio.amooz.feature_student_domain.model.InvitedFriendsEntity
import valsalio.amooz.feature_student_domain.model.ProfileEntity
import valsalio.amooz.feature_student_domain.model.RelationshipStatusEntity
import valsalio.amooz.feature_student_domain.model.StudentInvitedFriendsEntity

/**
 * Null reward or student lists stay null; otherwise each element is mapped through mapToImmutable.
 * The counts and pagination are passed through unchanged.
 */
fun InvitedFriendsEntity.toInvitedFriendsModel() = InvitedFriendsModel(
    affiliateRewards = affiliateRewards?.mapToImmutable { it.toAffiliateRewardModel() },
    gemAmountAcquired = gemAmountAcquired,
    pagination = pagination,
    students = students?.mapToImmutable { it.toStudentInvitedFriendsModel() },
    studentsInvitedCount = studentsInvitedCount,
    studentsPurchasedCount = studentsPurchasedCount,
)

/**
 * A null data field stays null instead of being mapped.
 */
fun AffiliateRewardEntity.toAffiliateRewardModel() = AffiliateRewardModel(
    data = data?.toAffiliateRewardDataModel(),
    id = id,
)

fun AffiliateRewardDataEntity.toAffiliateRewardDataModel() = AffiliateRewardDataModel(
    activityType = activityType,
    createdAt = createdAt,
    id = id,
    rewardAmount = rewardAmount,
    rewardType = rewardType,
)

/**
 * The two follow flags are nullable, so a null counts as false when deriving the mutual flag.
 */
fun StudentInvitedFriendsEntity.toStudentInvitedFriendsModel(): StudentInvitedFriendsModel {
    // For example, followedByViewer = true with followsViewer = null gives isMutualFollowers =
    // false.
    return StudentInvitedFriendsModel(
        followedByViewer = followedByViewer,
        followsViewer = followsViewer,
        id = id,
        isPremium = isPremium,
        name = name,
        profilePic = profilePic,
        totalXp = totalXp,
        username = username,
        discourse_username = discourse_username,
        isMutualFollowers = (followedByViewer == true && followsViewer == true)
    )
}

/**
 * A null receiver returns null. Otherwise id, isPremium, totalXp and discourse_username are kept
 * from the receiver, while the other fields are replaced from the arguments. A null argument sets
 * its fields to null, and a null relationShips makes isMutualFollowers false.
 */
fun StudentInvitedFriendsModel?.toStudentInvitedFriendsModel(otherUserDetails:ProfileEntity?, relationShips: RelationshipStatusEntity?): StudentInvitedFriendsModel? {
    return this?.copy(
        followedByViewer = relationShips?.followed_by_viewer,
        followsViewer = relationShips?.follows_viewer,
        name = otherUserDetails?.name,
        profilePic = otherUserDetails?.profile_pic,
        username = otherUserDetails?.username,
        isMutualFollowers = relationShips != null && relationShips.followed_by_viewer && relationShips.follows_viewer
    )
}
