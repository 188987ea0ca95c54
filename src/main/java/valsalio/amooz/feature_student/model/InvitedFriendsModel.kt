/*
 * Holds a student's invited-friends data as an immutable value: reward entries, invited students,
 * invite and purchase counts, gems acquired and pagination.
 */
package valsalio.amooz.feature_student.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common_domain.model.Pagination

/**
 * Both lists default to empty while every number defaults to null, so a missing list reads as
 * empty but a missing count stays unknown.
 */
data class InvitedFriendsModel(
    val affiliateRewards: ImmutableList<AffiliateRewardModel>? = persistentListOf(),
    val gemAmountAcquired: Int? = null,
    val pagination: Pagination? = null,
    val students: ImmutableList<StudentInvitedFriendsModel?>? = persistentListOf(),
    val studentsInvitedCount: Int? = null,
    val studentsPurchasedCount: Int? = null,
)
