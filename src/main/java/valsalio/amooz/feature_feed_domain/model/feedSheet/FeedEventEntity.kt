/*
 * A closed set of feed events, each variant pairing its own payload entities with an integer
 * priority. Some variants also carry an optional feed id or quest id.
 */
package valsalio.amooz.feature_feed_domain.model.feedSheet

import valsalio.amooz.feature_competition_domain.model.FriendlyQuestMessageEntity
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestParticipantsEntity
import valsalio.amooz.feature_feed_domain.model.CongratulationEntity
import valsalio.amooz.feature_feed_domain.model.FriendQuestMessageEntity
import valsalio.amooz.feature_feed_domain.model.GiftEntity
import valsalio.amooz.feature_feed_domain.model.StudentEntity

/**
 * Because the class is sealed, a `when` over it can cover every variant without an else branch, so
 * adding a variant forces each such `when` to handle it.
 */
sealed class FeedEventEntity {
    data class SendCongratulations(val congratulation: CongratulationEntity, val student: StudentEntity?, val priority: Int, val feedId: Int?): FeedEventEntity()
    /**
     * The sender and receiver are both nullable, so code reading this variant must handle either
     * one being absent.
     */
    data class GiftReceived(val gift: GiftEntity, val giftSender: StudentEntity?, val giftReceiver: StudentEntity?, val priority: Int,val feedId: Int?): FeedEventEntity()
    data class FriendlyChallenge(val friendlyQuestMessage: FriendQuestMessageEntity, val student: StudentEntity?, val priority: Int): FeedEventEntity()
    data class Reaction(val reaction: ReactionSheetEntity, val priority: Int): FeedEventEntity()
    /**
     * Here priority comes before the payload, unlike most variants, so positional calls must
     * follow this order.
     */
    data class AppVersionCheck(val priority: Int,val appVersionCheck: AppVersionCheckEntity): FeedEventEntity()
    data class ComBackSheet(val student: StudentEntity?, val priority: Int): FeedEventEntity()
    /**
     * The messages list defaults to empty but is still nullable, so callers may pass null
     * explicitly and readers must handle both cases.
     */
    data class FriendlyQuestMessage(val user: FriendlyQuestParticipantsEntity?, val friend: FriendlyQuestParticipantsEntity?,val messages: List<FriendlyQuestMessageEntity>? = emptyList(), val friendQuestId:Int?, val priority: Int): FeedEventEntity()
    data class StreakStatus(val priority: Int, val streakStatus: StreakStatusEntity): FeedEventEntity()
}
