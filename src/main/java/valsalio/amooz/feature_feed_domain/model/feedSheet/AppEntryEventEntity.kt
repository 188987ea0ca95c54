/*
 * Defines a closed set of app-entry event types, each a data class holding its own payload
 * entities plus an Int priority, so mixed events share one type and callers branch on the concrete
 * case.
 */
package valsalio.amooz.feature_feed_domain.model.feedSheet

import valsalio.amooz.feature_competition_domain.model.FriendlyQuestMessageEntity
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestParticipantsEntity
import valsalio.amooz.feature_feed_domain.model.CongratulationEntity
import valsalio.amooz.feature_feed_domain.model.FriendQuestMessageEntity
import valsalio.amooz.feature_feed_domain.model.GiftEntity
import valsalio.amooz.feature_feed_domain.model.StudentEntity

/**
 * Because the class is sealed, every subtype is declared here, so a when expression over it can be
 * exhaustive without an else branch, and adding a subtype forces those expressions to handle it.
 */
sealed class AppEntryEventEntity {

    /**
     * Only this case and SendCongratulations carry a feedId, which may be null, as may either
     * student.
     */
    data class GiftReceived(
        val gift: GiftEntity,
        val giftSender: StudentEntity?,
        val giftReceiver: StudentEntity?,
        val priority: Int,
        val feedId: Int?
    ) : AppEntryEventEntity()

    data class SendCongratulations(
        val congratulation: CongratulationEntity,
        val student: StudentEntity?,
        val priority: Int,
        val feedId: Int?
    ) : AppEntryEventEntity()

    data class AppVersionCheck(
        val priority: Int,
        val appVersionCheck: AppVersionCheckEntity
    ) : AppEntryEventEntity()

    data class StreakStatus(
        val priority: Int,
        val streakStatus: StreakStatusEntity
    ) : AppEntryEventEntity()

    data class ComBackSheet(
        val student: StudentEntity?,
        val priority: Int
    ) : AppEntryEventEntity()

    data class Reaction(
        val reaction: ReactionSheetEntity,
        val priority: Int
    ) : AppEntryEventEntity()

    data class FriendlyChallenge(
        val friendlyQuestMessage : FriendQuestMessageEntity,
        val student: StudentEntity?,
        val priority: Int
    ) : AppEntryEventEntity()
    /**
     * messages is nullable but defaults to an empty list when omitted, so readers must handle an
     * explicit null separately from empty.
     */
    data class FriendlyQuestMessage(
        val user: FriendlyQuestParticipantsEntity?,
        val friend: FriendlyQuestParticipantsEntity?,
        val messages: List<FriendlyQuestMessageEntity>? = emptyList(),
        val friendQuestId: Int?,
        val priority: Int
    ) : AppEntryEventEntity()
}
