/*
 * Groups a profile with server exception messages and pending verification entries; all three
 * fields are nullable, so callers must handle any being absent.
 */
package valsalio.amooz.feature_student_domain.model

import valsalio.amooz.common_domain.model.ServerExceptionMessageEntity

data class EditProfileEntity(
    val profile: ProfileEntity?,
    val customMessages: List<ServerExceptionMessageEntity>?,
    val pendingVerifications: List<ProfilePendingVerificationsEntity>?
)
