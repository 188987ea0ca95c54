/*
 * Always yields null, so callers must handle the missing String result.
 */
package valsalio.amooz.dataprovider.repository

suspend fun updateLeaderboard4(): String? {
    return null
}
