/*
 * One friendly-quest message, keyed by its non-null slug, with its kind taken from the message
 * type enum.
 */
package valsalio.amooz.feature_competition.model

data class FriendlyQuestMessageModel(
    val slug: String,
    val text: String?,
    val thumbnail: String?,
    val type: FriendlyQuestMessageTypeModel
)
