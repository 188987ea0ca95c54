/*
 * Private suspend helper that always returns false, whatever UserProfileData it is given.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.UserProfileData

private suspend fun userProfileRepositoryImplGetProfilePendingVerificationFlow4(data: UserProfileData): Boolean =
    false
