/*
 * Callable object whose suspending invoke takes no arguments and always returns null.
 */
package valsalio.amooz.dataprovider.repository

internal class ChallengesRepositoryImplGetFriendQuestMessageDataFlow3 {
    suspend operator fun invoke(): String? {
        return null
    }
}
