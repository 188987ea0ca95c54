/*
 * Turns a raw student feed into analyzed entries, one per feed item, each paired with its matching
 * detail record and the students involved. invoke stores the input in a field, and getFeeds then
 * walks its feed list. For each item, a per-type helper finds the record whose id equals the
 * item's activityId and resolves any student ids through getStudent. Pagination is passed through
 * unchanged.
 */
package valsalio.amooz.feature_feed_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.feature_feed_domain.model.FeedEntity
import valsalio.amooz.feature_feed_domain.model.StudentEntity
import valsalio.amooz.feature_feed_domain.model.StudentFeedEntity
import valsalio.amooz.feature_feed_domain.model.StudentFeedTypeEntity
import valsalio.amooz.feature_feed_domain.model.analyzedFeed.AnalyzedStudentFeedDataEntity
import valsalio.amooz.feature_feed_domain.model.analyzedFeed.AnalyzedStudentFeedEntity
import valsalio.amooz.feature_feed_domain.model.analyzedFeed.FeedTypeEntity

@Singleton
class GetAnalyzedFeedUseCase @Inject constructor() {

    // Feed currently being analyzed; its lists are searched by the helpers below
    private lateinit var mStudentFeedEntity: StudentFeedEntity

    /**
     * The singleton keeps its input in shared state. Without the lock, a concurrent call could
     * overwrite mStudentFeedEntity while the helpers are still reading it. The field must also be
     * assigned before getFeeds runs, because reading an unset lateinit throws.
     */
    @Synchronized
    operator fun invoke(studentFeedEntity: StudentFeedEntity): AnalyzedStudentFeedEntity {
        mStudentFeedEntity = studentFeedEntity
        return AnalyzedStudentFeedEntity(
            feeds = getFeeds(),
            pagination = studentFeedEntity.pagination
        )
    }

    /**
     * A null feed list gives an empty result. Otherwise the output has exactly one entry per feed
     * item, in the same order, even for types that are not recognised.
     */
    private fun getFeeds(): List<AnalyzedStudentFeedDataEntity> {
        val feeds = mutableListOf<AnalyzedStudentFeedDataEntity>()
        mStudentFeedEntity.feed?.forEach { feed ->
            feeds.add(
                AnalyzedStudentFeedDataEntity(
                    id = feed.id,
                    type = StudentFeedTypeEntity.from(feed.data?.type),
                    data = when (StudentFeedTypeEntity.from(feed.data?.type)) {
                        // Items whose type falls into else keep their id and time fields but get
                        // null data. A recognised type whose lookup fails still gets its wrapper,
                        // with null inside it.
                        StudentFeedTypeEntity.ARTICLE -> getArticle(feed)
                        StudentFeedTypeEntity.CONGRATULATION -> getCongratulation(feed)
                        StudentFeedTypeEntity.FOLLOW -> getFollow(feed)
                        StudentFeedTypeEntity.FRIEND_QUEST_MESSAGE -> getFriendQuestMessage(feed)
                        StudentFeedTypeEntity.GIFT -> getGift(feed)
                        StudentFeedTypeEntity.INBOX -> getInbox(feed)
                        StudentFeedTypeEntity.CHAT -> getChat(feed)
                        else -> null
                    },
                    activityId = feed.data?.activityId,
                    createdAt = feed.data?.createdAt,
                    timeAgo = feed.data?.timeAgo,
                    timeRanges = feed.data?.timeRanges,
                )
            )
        }
        return feeds
    }

    private fun getArticle(feed: FeedEntity): FeedTypeEntity.Article {
        val article = mStudentFeedEntity.article?.find { it.data?.id == feed.data?.activityId }
        return FeedTypeEntity.Article(article)
    }

    private fun getCongratulation(feed: FeedEntity): FeedTypeEntity.Congratulation {
        val congratulation =
            mStudentFeedEntity.congratulations?.find { it.data?.id == feed.data?.activityId }
        val student = getStudent(congratulation?.data?.studentId)
        return FeedTypeEntity.Congratulation(
            congratulations = congratulation,
            student = student
        )
    }

    /**
     * There is no separate follow list, so the activityId itself is used as the followed student's
     * id.
     */
    private fun getFollow(feed: FeedEntity): FeedTypeEntity.Follow {
        val followedStudent = getStudent(feed.data?.activityId)
        return FeedTypeEntity.Follow(student = followedStudent)
    }

    private fun getFriendQuestMessage(feed: FeedEntity): FeedTypeEntity.FriendQuestMessage {
        val friendQuestMessage =
            mStudentFeedEntity.friendQuestMessage?.find { it.data?.id == feed.data?.activityId }
        val student = getStudent(friendQuestMessage?.data?.friendId)
        return FeedTypeEntity.FriendQuestMessage(
            friendQuestMessage = friendQuestMessage,
            student = student
        )
    }

    /**
     * Sender and receiver are looked up separately. For example, giftSender 5 and giftReceiver 9
     * give two searches of the students list, and either result may be null.
     */
    private fun getGift(feed: FeedEntity): FeedTypeEntity.Gift {
        val gift =
            mStudentFeedEntity.gifts?.find { it.data.id == feed.data?.activityId }
        val giftSender = getStudent(gift?.data?.giftSender)
        val giftReceiver = getStudent(gift?.data?.giftReceiver)
        return FeedTypeEntity.Gift(
            gift = gift,
            giftSender = giftSender,
            giftReceiver = giftReceiver
        )
    }

    private fun getInbox(feed: FeedEntity): FeedTypeEntity.Inbox {
        val inbox =
            mStudentFeedEntity.inbox?.find { it.data?.id == feed.data?.activityId }
        val inboxSender = getStudent(inbox?.data?.contactId)
        return FeedTypeEntity.Inbox(
            inbox = inbox,
            student = inboxSender
        )
    }

    private fun getChat(feed: FeedEntity): FeedTypeEntity.Chat {
        val chat =
            mStudentFeedEntity.chat?.find { it.data?.id == feed.data?.activityId }
        val chatSender = getStudent(chat?.data?.contactId)
        return FeedTypeEntity.Chat(
            chat = chat,
            student = chatSender
        )
    }

    /**
     * find returns the first match. A null studentId does not short-circuit: it matches the first
     * student whose data or id is null.
     */
    private fun getStudent(studentId: Int?): StudentEntity? {
        return mStudentFeedEntity.students?.find { it.data?.id == studentId }
    }
}
