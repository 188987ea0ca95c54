/*
 * Converts the invited-friends response into its domain form. Each reward and each student in the
 * nested lists is handed to the smaller converters below, and the nested reward data is converted
 * in turn. The counts and pagination pass through unchanged.
 */
package valsalio.amooz.feature_student_data.mapper

import valsalio.amooz.feature_student_data.model.AffiliateRewardDto
import valsalio.amooz.feature_student_data.model.InvitedFriendsDto
import valsalio.amooz.feature_student_data.model.StudentInvitedFriendsDto
import valsalio.amooz.feature_student_data.model.AffiliateRewardDataDto
import valsalio.amooz.feature_student_domain.model.AffiliateRewardDataEntity
import valsalio.amooz.feature_student_domain.model.AffiliateRewardEntity
import valsalio.amooz.feature_student_domain.model.InvitedFriendsEntity
import valsalio.amooz.feature_student_domain.model.StudentInvitedFriendsEntity

/**
 * A null rewards or students list stays null rather than becoming an empty list. Pagination is
 * handed over without any conversion.
 */
fun InvitedFriendsDto.toInvitedFriendsEntity() = InvitedFriendsEntity(
    affiliateRewards = affiliateRewards?.map { it.toAffiliateRewardEntity() },
    gemAmountAcquired = gemAmountAcquired,
    pagination = pagination,
    students = students?.map { it.toStudentInvitedFriendsEntity() },
    studentsInvitedCount = studentsInvitedCount,
    studentsPurchasedCount = studentsPurchasedCount
)

/**
 * A null data payload gives an entity whose data is null. The id is kept either way.
 */
fun AffiliateRewardDto.toAffiliateRewardEntity() = AffiliateRewardEntity(
    data = data?.toAffiliateRewardDataEntity(),
    id = id
)

/**
 * Each field is copied as is, with no defaults applied.
 */
fun AffiliateRewardDataDto.toAffiliateRewardDataEntity() = AffiliateRewardDataEntity(
    activityType = activityType,
    createdAt = createdAt,
    id = id,
    rewardAmount = rewardAmount,
    rewardType = rewardType
)

/**
 * Follow flags are copied without defaults here, unlike the relationships mapper, which turns null
 * follow flags into false.
 */
fun StudentInvitedFriendsDto.toStudentInvitedFriendsEntity() = StudentInvitedFriendsEntity(
    followedByViewer = followedByViewer,
    followsViewer = followsViewer,
    id = id,
    isPremium = isPremium,
    name = name,
    profilePic = profilePic,
    totalXp = totalXp,
    username = username
)
