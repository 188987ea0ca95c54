package valsalio.amooz.dataprovider_api.model

/**
 * The id of the reward to claim, sent as data.reward_id.
 */
data class ClaimRewardBaseRequest(
    val reward_id: Int,
)
