package valsalio.amooz.dataprovider.repository

/**
 * Ignores its Unit argument and finishes at once without doing any work.
 */
suspend fun getFriendQuestMessageData5(unit: Unit) {
}
