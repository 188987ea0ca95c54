/*
 * The suspending invoke takes no input and returns a String? that is always null.
 */
package valsalio.amooz.dataprovider.repository

internal class ChallengesRepositoryImplGetLeagues4 {
    suspend operator fun invoke(): String? {
        return null
    }
}
