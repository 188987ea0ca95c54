/*
 * Inline suspending function that returns the profile_data field of the given UserProfileData as
 * Any?.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.UserProfileData

internal suspend inline fun uploadAvatar5(
    userProfileData: UserProfileData,
): Any? {
    return userProfileData.profile_data
}
