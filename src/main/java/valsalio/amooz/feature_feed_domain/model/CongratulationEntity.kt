/*
 * Pairs a nullable congratulation payload with its own nullable id.
 */
package valsalio.amooz.feature_feed_domain.model

data class CongratulationEntity(
    val data: CongratulationDataEntity?,
    val id: Int?,
)
