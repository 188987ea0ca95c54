/*
 * The suspending invoke is declared to return a nullable BaseCashTable, and the value it returns
 * is always null.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

internal class ChallengesRepositoryImplPostFriendQuestMessage2 {
    suspend operator fun invoke(): BaseCashTable? {
        return null
    }
}
