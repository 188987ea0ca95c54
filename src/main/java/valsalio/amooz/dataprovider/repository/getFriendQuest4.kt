/*
 * Always returns null without suspending, so any caller gets no String.
 */
package valsalio.amooz.dataprovider.repository

suspend fun getFriendQuest4(): String? {
    return null
}
