/*
 * Private suspend helper that always evaluates to a null String without suspending.
 */
package valsalio.amooz.dataprovider.repository

private suspend fun userProfileRepositoryImplGetProfilePendingVerificationFlow3(): String? =
    null
