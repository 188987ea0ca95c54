package valsalio.amooz.dataprovider.repository

/**
 * The suspending invoke accepts a Unit argument, ignores it, and always returns false.
 */
internal class ChallengesRepositoryImplGetLeaguesFlow4 {
    suspend operator fun invoke(unit: Unit): Boolean {
        return false
    }
}
