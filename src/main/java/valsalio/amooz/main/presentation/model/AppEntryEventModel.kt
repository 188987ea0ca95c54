/*
 * Models the events that can be raised on app entry as a closed set of cases, each carrying the
 * data it needs. Cases that also implement FeedType form the feed group, so callers can split them
 * from the version check, in-app notification and comment-registration cases with one type test.
 */
package valsalio.amooz.main.presentation.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common.model.InAppNotificationModel

sealed class AppEntryEventModel {
    /**
     * True for the seven cases that implement FeedType; false for AppVersionCheckModel,
     * InAppNotification and RegisterComment.
     */
    fun isFeedType(): Boolean = this is FeedType

    sealed interface FeedType

    /**
     * The payload type is fully qualified because this nested class has the same simple name and
     * would otherwise shadow it.
     */
    data class AppVersionCheckModel(val appVersionCheck: valsalio.amooz.main.presentation.model.AppVersionCheckModel) : AppEntryEventModel()
    data class InAppNotification(val data: InAppNotificationModel?) : AppEntryEventModel()
    data class ComBackSheet(val comBack: ComBackSheetModel) : AppEntryEventModel(), FeedType
    data class StreakStatus(val streakStatus: StreakStatusModel) : AppEntryEventModel(), FeedType
    data class Reaction(val reaction: ReactionSheetModel) : AppEntryEventModel(), FeedType
    data class FriendlyChallenge(val friendlyQuestMessage: FriendlyChallengeSheetModel) : AppEntryEventModel(), FeedType
    /**
     * messages defaults to an empty list when omitted but can still be passed as null.
     */
    data class FriendlyQuestMessage(
        val user: FriendlyQuestParticipantsFullModel?,
        val friend: FriendlyQuestParticipantsFullModel?,
        val messages: ImmutableList<FriendlyQuestMessageModel>? = persistentListOf(),
        val friendQuestId: Int?,
    ) : AppEntryEventModel(), FeedType
    data class GiftReceived(val gift: ReceiveGiftSheetModel, val feedId: Int?) : AppEntryEventModel(), FeedType
    data class SendCongratulations(val congratulation: SendCongratulationsModel, val feedId: Int?) : AppEntryEventModel(), FeedType
    /**
     * Carries no data, so a single shared instance serves every use.
     */
    data object RegisterComment: AppEntryEventModel()
}
