/*
 * The suspending invoke takes no arguments and returns null as its String? value.
 */
package valsalio.amooz.dataprovider.repository

internal class ChallengesRepositoryImplPostFriendQuestMessage4 {
    suspend operator fun invoke(): String? {
        return null
    }
}
