/*
 * Holds one profile id; with no @SerializedName, the JSON key is the property name.
 */
package valsalio.amooz.feature_reward_data.model

data class ProfileIdDto(
    val id: Int,
)
