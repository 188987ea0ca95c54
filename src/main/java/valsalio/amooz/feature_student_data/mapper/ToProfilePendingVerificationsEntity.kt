/*
 * Maps a pending-verification record to its domain form.
 */
package valsalio.amooz.feature_student_data.mapper

import valsalio.amooz.feature_student_data.model.ProfilePendingVerificationsDto
import valsalio.amooz.feature_student_domain.model.ProfilePendingVerificationsEntity

fun ProfilePendingVerificationsDto.toProfilePendingVerificationsEntity(): ProfilePendingVerificationsEntity {
    // The arguments are positional, so they must stay in the constructor's order: id, type, then
    // value.
    return ProfilePendingVerificationsEntity(
        id,
        type,
        value
    )
}
