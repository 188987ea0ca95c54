/*
 * The suspending invoke accepts a Void? argument, ignores it, and returns null.
 */
package valsalio.amooz.dataprovider.repository

internal class ChallengesRepositoryImplGetLeagues5 {
    suspend operator fun invoke(v: Void?): Any? {
        return null
    }
}
