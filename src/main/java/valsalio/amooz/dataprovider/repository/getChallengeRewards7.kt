/*
 * Takes no input and does no work, finishing at once with Unit.
 */
package valsalio.amooz.dataprovider.repository

suspend fun getChallengeRewards7() {
}
