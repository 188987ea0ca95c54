/*
 * Pairs a nullable id with an optional CongratulationDataModel payload.
 */
package valsalio.amooz.feature_feed.model

data class CongratulationModel(
    val data: CongratulationDataModel?,
    val id: Int?,
)
