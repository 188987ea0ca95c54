/*
 * Always returns null without suspending, so callers must handle a missing String.
 */
package valsalio.amooz.dataprovider.repository

suspend fun getDailyQuestsFlow3(): String? {
    return null
}
