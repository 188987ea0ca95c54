/*
 * The suspending invoke accepts a Void? argument, has an empty body, and returns Unit.
 */
package valsalio.amooz.dataprovider.repository

internal class ChallengesRepositoryImplGetLeagues6 {
    suspend operator fun invoke(v: Void?) {
    }
}
