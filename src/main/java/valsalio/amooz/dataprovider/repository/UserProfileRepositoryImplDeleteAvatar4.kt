/*
 * Private suspend helper whose result is always a null String, computed immediately.
 */
package valsalio.amooz.dataprovider.repository

private suspend fun userProfileRepositoryImplDeleteAvatar4(): String? = null
