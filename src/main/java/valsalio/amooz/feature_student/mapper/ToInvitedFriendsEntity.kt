/*
 * Converts the invited-friends page from UI models back to domain entities, passing nested
 * affiliate rewards and invited students through their own converters. gemAmountAcquired,
 * pagination and both counts pass through untouched. Null lists stay null, and null reward data
 * stays null inside its reward.
 */
package valsalio.amooz.feature_student.mapper

import valsalio.amooz.feature_student.model.AffiliateRewardDataModel
import valsalio.amooz.feature_student.model.AffiliateRewardModel
import valsalio.amooz.feature_student.model.InvitedFriendsModel
import valsalio.amooz.feature_student.model.StudentInvitedFriendsModel
import valsalio.amooz.feature_student_domain.model.AffiliateRewardDataEntity
import valsalio.amooz.feature_student_domain.model.AffiliateRewardEntity
import valsalio.amooz.feature_student_domain.model.InvitedFriendsEntity
import valsalio.amooz.feature_student_domain.model.StudentInvitedFriendsEntity

/**
 * students may hold null elements, and each one is replaced by a StudentInvitedFriendsEntity built
 * with defaults so the list keeps its length; for example, [a, null] becomes [entity of a, default
 * entity].
 */
fun InvitedFriendsModel.toInvitedFriendsEntity(): InvitedFriendsEntity {
    return InvitedFriendsEntity(
        affiliateRewards = affiliateRewards?.map { model -> model.toAffiliateRewardEntity() },
        gemAmountAcquired = gemAmountAcquired,
        pagination = pagination,
        students = students?.map { studentModel ->
            studentModel?.toStudentInvitedFriendsEntity() ?: StudentInvitedFriendsEntity()
        },
        studentsInvitedCount = studentsInvitedCount,
        studentsPurchasedCount = studentsPurchasedCount
    )
}

/**
 * A reward whose data is null is still kept, with its data left null and its id copied.
 */
fun AffiliateRewardModel.toAffiliateRewardEntity(): AffiliateRewardEntity {
    return AffiliateRewardEntity(
        data = data?.toAffiliateRewardDataEntity(),
        id = id
    )
}

/**
 * Copies activityType, createdAt, id, rewardAmount and rewardType one to one, with no defaults
 * filled in for null values.
 */
fun AffiliateRewardDataModel.toAffiliateRewardDataEntity(): AffiliateRewardDataEntity {
    return AffiliateRewardDataEntity(
        activityType = activityType,
        createdAt = createdAt,
        id = id,
        rewardAmount = rewardAmount,
        rewardType = rewardType,
    )
}

/**
 * A one-to-one copy of all nine fields.
 */
fun StudentInvitedFriendsModel.toStudentInvitedFriendsEntity(): StudentInvitedFriendsEntity {
    return StudentInvitedFriendsEntity(
        followedByViewer = followedByViewer,
        followsViewer = followsViewer,
        id = id,
        isPremium = isPremium,
        name = name,
        profilePic = profilePic,
        totalXp = totalXp,
        username = username,
        discourse_username = discourse_username
    )
}
