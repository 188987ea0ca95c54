/*
 * Accepts any request, even null, ignores it, and returns Unit.
 */
package valsalio.amooz.dataprovider.repository

suspend fun postFriendQuestMessage6(
    request: Any?
) {
}
