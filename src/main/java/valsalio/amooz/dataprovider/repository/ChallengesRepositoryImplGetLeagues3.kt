/*
 * The suspending invoke yields a Void? result, which here is always null.
 */
package valsalio.amooz.dataprovider.repository

internal class ChallengesRepositoryImplGetLeagues3 {
    suspend operator fun invoke(): Void? {
        return null
    }
}
