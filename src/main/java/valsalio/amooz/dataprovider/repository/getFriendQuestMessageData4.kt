package valsalio.amooz.dataprovider.repository

/**
 * Always returns null without suspending, so callers must handle a missing String.
 */
suspend fun getFriendQuestMessageData4(): String? {
    return null
}
