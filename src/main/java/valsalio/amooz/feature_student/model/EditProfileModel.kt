/*
 * Bundles the profile, server exception messages and pending verifications for profile editing;
 * any of the three may be null, so callers must handle each one being absent.
 */
package valsalio.amooz.feature_student.model

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common.model.ServerExceptionMessageModel

data class EditProfileModel(
    val profile: ProfileModel?,
    val customMessages: ImmutableList<ServerExceptionMessageModel>?,
    val pendingVerifications: ImmutableList<ProfilePendingVerificationsModel>?
)
