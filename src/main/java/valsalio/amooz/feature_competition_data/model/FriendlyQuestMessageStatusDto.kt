/*
 * Pairs can_ and did_ flags for welcome, nudge and celebrate; its snake_case names carry no
 * SerializedName annotations.
 */
package valsalio.amooz.feature_competition_data.model

data class FriendlyQuestMessageStatusDto(
    val id: Int,
    val can_welcome: Boolean,
    val can_nudge: Boolean,
    val can_celebrate: Boolean,
    val did_welcome: Boolean,
    val did_nudge: Boolean,
    val did_celebrate: Boolean
)
