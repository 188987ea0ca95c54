/*
 * The suspending invoke has no parameters, and its nullable String result is always null.
 */
package valsalio.amooz.dataprovider.repository

internal class ChallengesRepositoryImplGetLastFriendQuestFlow3 {
    suspend operator fun invoke(): String? {
        return null
    }
}
