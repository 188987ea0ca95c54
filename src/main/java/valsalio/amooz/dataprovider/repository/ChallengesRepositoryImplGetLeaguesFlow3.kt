/*
 * The suspending invoke has no parameters and always returns null for its String? result.
 */
package valsalio.amooz.dataprovider.repository

internal class ChallengesRepositoryImplGetLeaguesFlow3 {
    suspend operator fun invoke(): String? {
        return null
    }
}
