/*
 * Maps an edit-profile response into its domain entity, handing each section to its own mapper.
 */
package valsalio.amooz.feature_student_data.mapper

import valsalio.amooz.common_data.mapper.toServerExceptionMessageEntity
import valsalio.amooz.feature_student_data.model.EditProfileDto
import valsalio.amooz.feature_student_domain.model.EditProfileEntity

/**
 * Null sections stay null rather than becoming empty lists or a default profile.
 */
fun EditProfileDto.toEditProfileEntity() = EditProfileEntity(
    profile = profile?.toProfileEntity(),
    customMessages = customMessages?.map { it.toServerExceptionMessageEntity() },
    pendingVerifications = pendingVerifications?.map { it.toProfilePendingVerificationsEntity() }
)
