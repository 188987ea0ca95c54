/*
 * Pairs profile data with an update payload; both fields are var and nullable, and updated_data is
 * Any?, so its type goes unchecked.
 */
package valsalio.amooz.dataprovider_api.model

data class UserProfileRequest(var profile_data: UserProfileBaseRequest?, var updated_data: Any?)
