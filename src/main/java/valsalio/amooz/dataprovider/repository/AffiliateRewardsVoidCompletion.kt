/*
 * Accepts a nullable Void, ignores it, and completes with Unit when invoked.
 */
package valsalio.amooz.dataprovider.repository

internal class AffiliateRewardsVoidCompletion {
    suspend operator fun invoke(value: Void?) = Unit
}
