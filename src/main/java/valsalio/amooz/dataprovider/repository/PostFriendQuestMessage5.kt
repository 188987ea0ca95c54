/*
 * Suspending call that hands back its request argument unchanged, whatever type.
 */
package valsalio.amooz.dataprovider.repository

suspend fun postFriendQuestMessage5(request: Any?) = request
