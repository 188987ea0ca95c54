/*
 * Private suspend helper that always returns null as a String, reading nothing.
 */
package valsalio.amooz.dataprovider.repository

private suspend fun userProfileRepositoryImplGetProfile4(): String? = null
