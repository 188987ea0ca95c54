/*
 * Suspending leaderboard lookup that always returns null, never a BaseCashTable list.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

suspend fun updateLeaderboard2(): List<BaseCashTable>? {
    return null
}
