/*
 * Private suspend helper that returns the given UserProfileData's profile_data value directly.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.UserProfileData

private suspend fun userProfileRepositoryImplGetProfile5(data: UserProfileData) = data.profile_data
