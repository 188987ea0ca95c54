/*
 * Private suspend helper that always returns null typed as a String.
 */
package valsalio.amooz.dataprovider.repository

private suspend fun userProfileRepositoryImplGetRegisteredUser4(): String? =
    null
