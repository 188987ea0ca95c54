/*
 * Holds affiliate rewards as a list of untyped BaseModel entries.
 */
package valsalio.amooz.dataprovider_api.model

data class AffiliateData(
    val affiliate_rewards: List<BaseModel>
)
