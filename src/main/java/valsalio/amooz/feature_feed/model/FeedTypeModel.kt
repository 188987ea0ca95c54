/*
 * Models each kind of feed entry as one subclass of a sealed hierarchy, so a `when` over it can be
 * exhaustive without an else branch. Every payload and student field is nullable, so readers must
 * handle missing data.
 */
package valsalio.amooz.feature_feed.model

sealed class FeedTypeModel {

    data class Article(val article: ArticleModel?):FeedTypeModel()

    data class Congratulation(val congratulation: CongratulationModel?, val student: StudentModel?):FeedTypeModel()

    data class Chat(val chat: InboxModel?, val student: StudentModel?):FeedTypeModel()

    /**
     * Gift is the only variant holding two students, the sender and the receiver. The others hold
     * at most one.
     */
    data class Gift(val gift: GiftModel?,val giftSender: StudentModel?, val giftReceiver: StudentModel?):FeedTypeModel()

    data class Follow(val student: StudentModel?):FeedTypeModel()

    data class Inbox(val inbox: InboxModel?, val student: StudentModel?):FeedTypeModel()

    data class FriendQuestMessage(val friendQuestMessage: FriendQuestMessageModel?,val student: StudentModel?):FeedTypeModel()
}
