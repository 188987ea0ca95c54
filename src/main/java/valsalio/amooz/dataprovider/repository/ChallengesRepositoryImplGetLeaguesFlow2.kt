/*
 * The suspending invoke takes no arguments and has an empty body, so it returns Unit.
 */
package valsalio.amooz.dataprovider.repository

internal class ChallengesRepositoryImplGetLeaguesFlow2 {
    suspend operator fun invoke() {
    }
}
