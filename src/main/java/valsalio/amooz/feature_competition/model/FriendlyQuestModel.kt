/*
 * Combines one friendly quest with its messages, message status and participants, reusing the
 * message and status models. Every field is nullable, so callers must check each one before use.
 */
package valsalio.amooz.feature_competition.model

import kotlinx.collections.immutable.ImmutableList

data class FriendlyQuestModel(
    val id: Int?,
    val requiredPoints: Int?,
    val endData: String?,
    val isSuccessful: Boolean?,
    val title: String?,
    val thumbnail: String?,
    val messages: ImmutableList<FriendlyQuestMessageModel>?,
    val messageStatus: FriendlyQuestMessageStatusModel?,
    val participants: ImmutableList<FriendlyQuestParticipantsModel>?,
)
