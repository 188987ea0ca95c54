/*
 * Carries the result of a profile edit: the updated profile, server messages and pending
 * verifications.
 */
package valsalio.amooz.feature_student_data.model

import valsalio.amooz.common_data.model.ServerExceptionMessageDto

data class EditProfileDto(
    val profile: ProfileDto?,
    val customMessages: List<ServerExceptionMessageDto>?,
    val pendingVerifications: List<ProfilePendingVerificationsDto>?,
)
