package valsalio.amooz.dataprovider_api.model

/**
 * The data field is non-nullable, so every request must carry one.
 */
data class ClaimRewardRequest(
    val data: ClaimRewardBaseRequest
)
