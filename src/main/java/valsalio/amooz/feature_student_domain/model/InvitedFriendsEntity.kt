/*
 * Carries invited-student data: reward list, gem amount, paging, student list and two counts.
 * Every field is nullable, so a missing value arrives as null rather than a default.
 */
package valsalio.amooz.feature_student_domain.model

import valsalio.amooz.common_domain.model.Pagination

data class InvitedFriendsEntity(
    val affiliateRewards: List<AffiliateRewardEntity>?,
    val gemAmountAcquired: Int?,
    val pagination: Pagination?,
    val students: List<StudentInvitedFriendsEntity>?,
    val studentsInvitedCount: Int?,
    val studentsPurchasedCount: Int?
)
