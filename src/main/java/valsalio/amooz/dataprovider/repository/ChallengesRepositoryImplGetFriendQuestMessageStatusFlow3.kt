/*
 * The suspending invoke operator takes no arguments and returns a null String every time.
 */
package valsalio.amooz.dataprovider.repository

internal class ChallengesRepositoryImplGetFriendQuestMessageStatusFlow3 {
    suspend operator fun invoke(): String? {
        return null
    }
}
