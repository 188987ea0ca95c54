/*
 * Private suspend helper that hands back the profile_data property of its argument.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.UserProfileData

private suspend fun userProfileRepositoryImplDeleteAvatar5(data: UserProfileData) = data.profile_data
