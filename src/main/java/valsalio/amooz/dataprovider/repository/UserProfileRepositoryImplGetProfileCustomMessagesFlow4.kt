/*
 * Private suspend helper that ignores its UserProfileData argument and always answers false.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.UserProfileData

private suspend fun userProfileRepositoryImplGetProfileCustomMessagesFlow4(data: UserProfileData): Boolean =
    false
