/*
 * Models each kind of feed item as one case of a sealed hierarchy that carries that case's
 * payload, with every payload field nullable so callers must handle missing data.
 */
package valsalio.amooz.feature_feed_domain.model.analyzedFeed

import valsalio.amooz.feature_feed_domain.model.ArticleEntity
import valsalio.amooz.feature_feed_domain.model.CongratulationEntity
import valsalio.amooz.feature_feed_domain.model.FriendQuestMessageEntity
import valsalio.amooz.feature_feed_domain.model.GiftEntity
import valsalio.amooz.feature_feed_domain.model.InboxEntity
import valsalio.amooz.feature_feed_domain.model.StudentEntity

/**
 * Because the class is sealed, a `when` over it with no else branch must handle all seven
 * subclasses, and adding one makes such expressions fail to compile.
 */
sealed class FeedTypeEntity {
    data class FriendQuestMessage(
        val friendQuestMessage: FriendQuestMessageEntity?,
        val student: StudentEntity?,
    ) : FeedTypeEntity()

    data class Gift(
        val gift: GiftEntity?,
        val giftSender: StudentEntity?,
        val giftReceiver: StudentEntity?,
    ) : FeedTypeEntity()

    data class Follow(
        val student: StudentEntity?,
    ) : FeedTypeEntity()

    /**
     * Chat and Inbox carry the same field types, so only the subclass tells them apart.
     */
    data class Chat(
        val chat: InboxEntity?,
        val student: StudentEntity?,
    ) : FeedTypeEntity()

    data class Congratulation(
        val congratulations: CongratulationEntity?,
        val student: StudentEntity?,
    ) : FeedTypeEntity()

    data class Article(
        val article: ArticleEntity?,
    ) : FeedTypeEntity()

    data class Inbox(
        val inbox: InboxEntity?,
        val student: StudentEntity?,
    ) : FeedTypeEntity()
}
