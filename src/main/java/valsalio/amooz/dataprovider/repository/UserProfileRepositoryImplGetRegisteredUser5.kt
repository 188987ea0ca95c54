/*
 * Private suspend helper that reads and returns the profile_data field of its argument.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.UserProfileData

private suspend fun userProfileRepositoryImplGetRegisteredUser5(data: UserProfileData) =
    data.profile_data
