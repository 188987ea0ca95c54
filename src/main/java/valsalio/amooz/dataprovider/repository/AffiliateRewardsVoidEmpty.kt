/*
 * Takes a nullable Void, discards it, and always returns null typed as Any?.
 */
package valsalio.amooz.dataprovider.repository

internal class AffiliateRewardsVoidEmpty {
    suspend operator fun invoke(value: Void?): Any? = null
}
