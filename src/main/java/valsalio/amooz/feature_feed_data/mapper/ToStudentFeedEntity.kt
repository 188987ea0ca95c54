/*
 * Turns the student feed payload into domain entities. toStudentFeedEntity maps each section list
 * on its own and hands every element to a per-type mapper, which keeps the item id and maps its
 * nested data object one level down. Raw codes for reactions and for congratulation, inbox and
 * friend-quest message types become enums through each enum's from(). The functions hold no state,
 * so they can be called in any order.
 */
package valsalio.amooz.feature_feed_data.mapper

import valsalio.amooz.common_domain.model.FriendQuestMessageTypeEntity
import valsalio.amooz.common_domain.model.ReactionTypeEntity
import valsalio.amooz.feature_feed_data.model.AllReactionDto
import valsalio.amooz.feature_feed_data.model.ArticleDataDto
import valsalio.amooz.feature_feed_data.model.ArticleDto
import valsalio.amooz.feature_feed_data.model.CongratulationDataDto
import valsalio.amooz.feature_feed_data.model.CongratulationDto
import valsalio.amooz.feature_feed_data.model.FeedDataDto
import valsalio.amooz.feature_feed_data.model.FeedDto
import valsalio.amooz.feature_feed_data.model.FriendQuestMessageDataDto
import valsalio.amooz.feature_feed_data.model.FriendQuestMessageDto
import valsalio.amooz.feature_feed_data.model.GiftDataDto
import valsalio.amooz.feature_feed_data.model.GiftDto
import valsalio.amooz.feature_feed_data.model.InboxDataDto
import valsalio.amooz.feature_feed_data.model.InboxDto
import valsalio.amooz.feature_feed_data.model.StudentFeedDto
import valsalio.amooz.feature_feed_domain.model.AllReactionEntity
import valsalio.amooz.feature_feed_domain.model.ArticleDataEntity
import valsalio.amooz.feature_feed_domain.model.ArticleEntity
import valsalio.amooz.feature_feed_domain.model.CongratulationDataEntity
import valsalio.amooz.feature_feed_domain.model.CongratulationEntity
import valsalio.amooz.feature_feed_domain.model.FeedDataEntity
import valsalio.amooz.feature_feed_domain.model.FeedEntity
import valsalio.amooz.feature_feed_domain.model.FriendQuestMessageDataEntity
import valsalio.amooz.feature_feed_domain.model.FriendQuestMessageEntity
import valsalio.amooz.feature_feed_domain.model.GiftDataEntity
import valsalio.amooz.feature_feed_domain.model.GiftEntity
import valsalio.amooz.feature_feed_domain.model.InboxDataEntity
import valsalio.amooz.feature_feed_domain.model.InboxEntity
import valsalio.amooz.feature_feed_domain.model.InboxTypeEntity
import valsalio.amooz.feature_feed_domain.model.StudentFeedEntity
import valsalio.amooz.feature_feed_domain.model.StudentFeedTypeEntity
import valsalio.amooz.feature_feed_domain.model.feedSheet.CongratulationTypeEntity

/**
 * Works on a nullable list of nullable items: a null list gives null, but null items are not
 * dropped; each becomes an entity built from from(null) and a null value, so the output is as long
 * as the input, e.g. two DTOs, one null, give two entities.
 */
fun List<AllReactionDto?>?.toAllReactionsEntity(): List<AllReactionEntity>?{
    return this?.map {
        AllReactionEntity(
            reaction = ReactionTypeEntity.from(it?.reaction),
            value = it?.value
        )
    }
}

/**
 * Each section stays null when its list is null. Chat items reuse the inbox mapping, so both lists
 * produce InboxEntity.
 */
fun StudentFeedDto.toStudentFeedEntity(): StudentFeedEntity{
    // Elements are mapped without null filtering, unlike the student and reaction mappers in this
    // layer; pagination passes through unchanged.
    return StudentFeedEntity(
        article = article?.map { it.toArticleEntity() },
        congratulations = congratulations?.map { it.toCongratulationEntity() },
        feed = feed?.map { it.toFeedEntity() },
        inbox = inbox?.map { it.toInboxEntity() },
        pagination = pagination,
        students = students?.map { it.toStudentEntity() },
        friendQuestMessage = friendQuestMessage?.map { it.toFriendQuestMessageEntity() },
        gifts = gifts?.map { it.toGiftEntity() },
        chat = chat?.map { it.toInboxEntity() }
    )
}

/**
 * Keeps the id; a missing data object stays null.
 */
fun ArticleDto.toArticleEntity(): ArticleEntity {
    return ArticleEntity(
        data = data?.toArticleDataEntity(),
        id = id
    )
}
/**
 * Copies every field one to one with no conversion.
 */
fun ArticleDataDto.toArticleDataEntity(): ArticleDataEntity {
    return ArticleDataEntity(
        authorName = authorName,
        id = id,
        image = image,
        link = link,
        summary = summary
    )
}

fun CongratulationDto.toCongratulationEntity(): CongratulationEntity{
    return CongratulationEntity(
        data = data?.toCongratulationDataEntity(),
        id = id
    )
}

/**
 * Only myReaction, allReactions and type are converted; allReactions needs no safe call because
 * its mapper takes a nullable receiver. The slug, challenge, standing and tier fields pass through
 * as they arrive.
 */
fun CongratulationDataDto.toCongratulationDataEntity(): CongratulationDataEntity{
    return CongratulationDataEntity(
        createdAt = createdAt,
        id = id,
        lastSeen = lastSeen,
        myReaction = ReactionTypeEntity.from(myReaction),
        allReactions = allReactions.toAllReactionsEntity(),
        studentId = studentId,
        totalReactions = totalReactions,
        type = CongratulationTypeEntity.from(type),
        achievementSlug = achievementSlug,
        challengeId = challengeId,
        finalStanding = finalStanding,
        leagueSlug = leagueSlug,
        tierIndex = tierIndex
    )
}

fun FeedDto.toFeedEntity(): FeedEntity{
    return FeedEntity(
        data = data?.toFeedDataEntity(),
        id = id
    )
}

/**
 * type is stored raw and classified only to pick the date. Trace: an INBOX item with updatedAt set
 * takes updatedAt; an INBOX item with updatedAt null falls back to createdAt; any other type keeps
 * createdAt even when updatedAt is present.
 */
fun FeedDataDto.toFeedDataEntity(): FeedDataEntity{
    return FeedDataEntity(
        activityId = activityId ,
        type = type,
        // Inbox items are dated by their last update when one is known
        createdAt = if (StudentFeedTypeEntity.from(type) == StudentFeedTypeEntity.INBOX) updatedAt ?: createdAt else createdAt
    )
}

/**
 * Serves both the inbox and chat sections, so a change here alters both lists.
 */
fun InboxDto.toInboxEntity(): InboxEntity{
    return InboxEntity(
        data = data?.toInboxDataEntity(),
        id = id
    )
}

/**
 * Only type is converted; the rest, including unread, is copied as is.
 */
fun InboxDataDto.toInboxDataEntity(): InboxDataEntity{
    return InboxDataEntity(
        contactId = contactId,
        title = title,
        id = id,
        lastMessageAt = lastMessageAt,
        sourceId = sourceId,
        summary = summary,
        type = InboxTypeEntity.from(type),
        unread = unread ,
    )
}

fun FriendQuestMessageDto.toFriendQuestMessageEntity(): FriendQuestMessageEntity{
    return FriendQuestMessageEntity(
        data = data?.toFriendQuestMessageDataEntity(),
        id = id
    )
}

/**
 * Only type goes through FriendQuestMessageTypeEntity.from; ids and createdAt are copied
 * unchanged.
 */
fun FriendQuestMessageDataDto.toFriendQuestMessageDataEntity(): FriendQuestMessageDataEntity{
    return FriendQuestMessageDataEntity(
        createdAt = createdAt,
        friendId = friendId,
        friendQuestId = friendQuestId,
        id = id,
        messageSlug = messageSlug,
        type = FriendQuestMessageTypeEntity.from(type)
    )
}

/**
 * Unlike the other wrappers, data is mapped without a safe call, since the DTO declares it
 * non-null; making it nullable there would need a ?. here.
 */
fun GiftDto.toGiftEntity(): GiftEntity {
    return GiftEntity(
        id = id,
        data = data.toGiftDataEntity()
    )
}

/**
 * Only the receiver's reaction becomes an enum; sender and receiver are copied as they arrive.
 */
fun GiftDataDto.toGiftDataEntity(): GiftDataEntity {
    return GiftDataEntity(
        id = id,
        amount = amount,
        createdAt = createdAt,
        productId = productId,
        giftReceiver = giftReceiver,
        giftSender = giftSender,
        giftReceiverReaction = ReactionTypeEntity.from(giftReceiverReaction)
    )
}
