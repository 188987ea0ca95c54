/*
 * Calling this object from a coroutine gives back null as its String result.
 */
package valsalio.amooz.dataprovider.repository

internal class ChallengesRepositoryImplGetLastFriendQuest4 {
    suspend operator fun invoke(): String? {
        return null
    }
}
