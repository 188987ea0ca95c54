/*
 * Invoking this object suspends-capably and returns null in place of a String.
 */
package valsalio.amooz.dataprovider.repository

internal class ChallengesRepositoryImplGetLastLeaderboardsFlow3 {
    suspend operator fun invoke(): String? {
        return null
    }
}
