/*
 * Closed set of friendly quest message types, each object carrying a fixed string value.
 */
package valsalio.amooz.feature_competition_domain.model

sealed class FriendlyQuestMessageTypeEntity(val value: String) {
    object Welcome: FriendlyQuestMessageTypeEntity("welcome")
    object Celebrate: FriendlyQuestMessageTypeEntity("celebrate")
    object Nudge: FriendlyQuestMessageTypeEntity("nudge")
    object None: FriendlyQuestMessageTypeEntity("")
}
