/*
 * Gson maps the snake_case JSON keys of an invited-friends response onto camelCase fields through
 * SerializedName.
 */
package valsalio.amooz.feature_student_data.model

import com.google.gson.annotations.SerializedName
import valsalio.amooz.common_domain.model.Pagination

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null; the two counts
 * and the gem amount are whole numbers.
 */
data class InvitedFriendsDto(
    @SerializedName("affiliate_rewards")
    val affiliateRewards: List<AffiliateRewardDto>?,
    @SerializedName("gem_amount_acquired")
    val gemAmountAcquired: Int?,
    @SerializedName("pagination")
    val pagination: Pagination?,
    @SerializedName("students")
    val students: List<StudentInvitedFriendsDto>?,
    @SerializedName("students_invited_count")
    val studentsInvitedCount: Int?,
    @SerializedName("students_purchased_count")
    val studentsPurchasedCount: Int?,
)
