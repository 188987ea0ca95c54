/*
 * Copies a pending-verification entity's id, type and value directly into the matching UI model.
 */
package valsalio.amooz.feature_student.mapper

import valsalio.amooz.feature_student.model.ProfilePendingVerificationsModel
import valsalio.amooz.feature_student_domain.model.ProfilePendingVerificationsEntity

fun ProfilePendingVerificationsEntity.toProfilePendingVerificationsModel() =
    ProfilePendingVerificationsModel(
        id = id,
        type = type,
        value = value,
    )
