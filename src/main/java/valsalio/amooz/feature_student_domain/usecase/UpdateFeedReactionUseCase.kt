/*
 * Merges a newly loaded page of invited-friends data into the data already held. The new affiliate
 * rewards and students are appended to the old lists. The gem amount, pagination and both counts
 * stay as they were in the old entity.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject
import valsalio.amooz.feature_student_domain.model.InvitedFriendsEntity

class UpdateFeedReactionUseCase @Inject constructor() {
    operator fun invoke(
        oldInvitedFriends: InvitedFriendsEntity,
        newInvitedFriends: InvitedFriendsEntity
    ): InvitedFriendsEntity {
        return oldInvitedFriends.copy(
            affiliateRewards = oldInvitedFriends.affiliateRewards.let {
                // If the old list is null, the result stays null and the new items are dropped. A
                // null new list appends nothing: [a, b] merged with null gives [a, b].
                it?.plus(
                    (newInvitedFriends.affiliateRewards ?: emptyList())
                )
            },
            gemAmountAcquired = oldInvitedFriends.gemAmountAcquired,
            pagination = oldInvitedFriends.pagination,
            students = oldInvitedFriends.students.let {
                it?.plus(
                    (newInvitedFriends.students ?: emptyList())
                )
            },
            studentsInvitedCount = oldInvitedFriends.studentsInvitedCount,
            studentsPurchasedCount = oldInvitedFriends.studentsPurchasedCount,
        )
    }
}
