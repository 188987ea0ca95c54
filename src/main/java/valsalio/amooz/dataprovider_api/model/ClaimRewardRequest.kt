package valsalio.amooz.dataprovider_api.model

/**
 * The claim_reward field is non-nullable, so every request must carry one.
 */
data class ClaimRewardRequest(
    val claim_reward: ClaimRewardBaseRequest
)
