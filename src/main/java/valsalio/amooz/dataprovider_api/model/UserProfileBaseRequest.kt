/*
 * Carries a single Long checksum; as a var, it can change after construction.
 */
package valsalio.amooz.dataprovider_api.model

data class UserProfileBaseRequest(var checksum: Long)
