/*
 * Builds EditProfileModel from EditProfileEntity, and each nullable part stays null when it is
 * absent. Otherwise profile and pending verifications go through their own mappers, and custom
 * messages become server exception message models, with both lists built through mapToImmutable.
 */
package valsalio.amooz.feature_student.mapper

import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common.mapper.toServerExceptionMessageModel
import valsalio.amooz.feature_student.model.EditProfileModel
import valsalio.amooz.feature_student_domain.model.EditProfileEntity

fun EditProfileEntity.toEditProfileModel(): EditProfileModel {
    return EditProfileModel(
        profile = profile?.toProfileModel(),
        customMessages = customMessages?.mapToImmutable { msg ->
            msg.toServerExceptionMessageModel()
        },
        pendingVerifications = pendingVerifications?.mapToImmutable { verification ->
            verification.toProfilePendingVerificationsModel()
        },
    )
}
