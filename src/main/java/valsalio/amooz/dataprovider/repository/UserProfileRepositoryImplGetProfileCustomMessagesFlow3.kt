/*
 * Private suspend helper that always produces a null String and never suspends.
 */
package valsalio.amooz.dataprovider.repository

private suspend fun userProfileRepositoryImplGetProfileCustomMessagesFlow3(): String? =
    null
