/*
 * A suspend callable with no input whose Any? result is always null.
 */
package valsalio.amooz.dataprovider.repository

internal class AffiliateRewardsEmpty {
    suspend operator fun invoke(): Any? = null
}
