/*
 * Private suspend helper returning a null String every time, with no state touched.
 */
package valsalio.amooz.dataprovider.repository

private suspend fun userProfileRepositoryImplGetProfileFlow3(): String? =
    null
