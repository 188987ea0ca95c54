/*
 * Private suspend helper that gives back a null String on every call.
 */
package valsalio.amooz.dataprovider.repository

private suspend fun userProfileRepositoryImplGetRegisteredUserFlow3(): String? =
    null
