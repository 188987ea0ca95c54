/*
 * Converts domain feed entities into presentation models, and then into ready-to-draw card models
 * for the feed screen. Mapping starts from a feed page, goes through each feed item and its
 * type-specific payload, and reaches the nested article, congratulation, inbox, friend quest, gift
 * and reaction data. Each enum constant is matched to its model twin explicitly. Most nested
 * values stay nullable rather than getting defaults. The last three builders join a congratulation
 * or gift with student and selection state, and turn reactions into string and drawable resource
 * ids through getReactionText and getReactionRes. No state is shared between the functions.
 */
package valsalio.amooz.feature_feed.mapper

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common.extension.mapToImmutableNotNull
import valsalio.amooz.common.model.FriendQuestMessageTypeModel
import valsalio.amooz.common.model.ReactionTypeModel
import valsalio.amooz.common.model.StoreSlugModel
import valsalio.amooz.common.model.StoreTypeModel
import valsalio.amooz.common_domain.model.FriendQuestMessageTypeEntity
import valsalio.amooz.common_domain.model.ReactionTypeEntity
import valsalio.amooz.common_domain.model.StoreSlugEntity
import valsalio.amooz.common_domain.model.StoreTypeEntity
import valsalio.amooz.feature_feed.model.AllReactionModel
import valsalio.amooz.feature_feed.model.ArticleDataModel
import valsalio.amooz.feature_feed.model.ArticleModel
import valsalio.amooz.feature_feed.model.CompletionOfAchievementModel
import valsalio.amooz.feature_feed.model.CongratulationDataModel
import valsalio.amooz.feature_feed.model.CongratulationModel
import valsalio.amooz.feature_feed.model.CongratulationTypeModel
import valsalio.amooz.feature_feed.model.FeedTypeModel
import valsalio.amooz.feature_feed.model.FriendQuestMessageDataModel
import valsalio.amooz.feature_feed.model.FriendQuestMessageModel
import valsalio.amooz.feature_feed.model.GiftDataModel
import valsalio.amooz.feature_feed.model.GiftModel
import valsalio.amooz.feature_feed.model.InboxDataModel
import valsalio.amooz.feature_feed.model.InboxModel
import valsalio.amooz.feature_feed.model.InboxTypeModel
import valsalio.amooz.feature_feed.model.LeaguePromotedModel
import valsalio.amooz.feature_feed.model.ReceiveGiftModel
import valsalio.amooz.feature_feed.model.StudentFeedDataModel
import valsalio.amooz.feature_feed.model.StudentFeedModel
import valsalio.amooz.feature_feed.model.StudentFeedTypeModel
import valsalio.amooz.feature_feed.model.StudentModel
import valsalio.amooz.feature_feed_domain.model.AllReactionEntity
import valsalio.amooz.feature_feed_domain.model.ArticleDataEntity
import valsalio.amooz.feature_feed_domain.model.ArticleEntity
import valsalio.amooz.feature_feed_domain.model.CongratulationDataEntity
import valsalio.amooz.feature_feed_domain.model.CongratulationEntity
import valsalio.amooz.feature_feed_domain.model.FriendQuestMessageDataEntity
import valsalio.amooz.feature_feed_domain.model.FriendQuestMessageEntity
import valsalio.amooz.feature_feed_domain.model.GiftDataEntity
import valsalio.amooz.feature_feed_domain.model.GiftEntity
import valsalio.amooz.feature_feed_domain.model.InboxDataEntity
import valsalio.amooz.feature_feed_domain.model.InboxEntity
import valsalio.amooz.feature_feed_domain.model.InboxTypeEntity
import valsalio.amooz.feature_feed_domain.model.StudentFeedTypeEntity
import valsalio.amooz.feature_feed_domain.model.analyzedFeed.AnalyzedStudentFeedDataEntity
import valsalio.amooz.feature_feed_domain.model.analyzedFeed.AnalyzedStudentFeedEntity
import valsalio.amooz.feature_feed_domain.model.analyzedFeed.FeedTypeEntity
import valsalio.amooz.feature_feed_domain.model.feedSheet.CongratulationTypeEntity

// ============================================
// Student Feed Mappers
// ============================================
fun AnalyzedStudentFeedEntity.toStudentFeedModel(
) = StudentFeedModel(
    feeds?.mapToImmutableNotNull { it.toStudentFeedDataModel() },
    pagination
)

/**
 * The result is null whenever the entity's id is null, so callers must handle a missing item.
 * toStudentFeedModel collects the results with mapToImmutableNotNull. The type and data fields are
 * mapped independently, so nothing here checks that the feed type agrees with the payload
 * subclass.
 */
fun AnalyzedStudentFeedDataEntity.toStudentFeedDataModel() =
    this.id?.let { id ->
        StudentFeedDataModel(
            id = id,
            activityId = this.activityId,
            type = type?.toStudentFeedTypeModel(),
            data = this.data?.toFeedTypeModel(),
            createdAt = this.createdAt,
            timeAgo = timeAgo,
            timeRanges = timeRanges
        )
    }

/**
 * Used as an expression with no else branch, so the when must stay exhaustive. A new
 * StudentFeedTypeEntity constant will not compile until it gets a mapping here.
 */
fun StudentFeedTypeEntity.toStudentFeedTypeModel() = when (this) {
    StudentFeedTypeEntity.INBOX -> StudentFeedTypeModel.INBOX
    StudentFeedTypeEntity.ARTICLE -> StudentFeedTypeModel.ARTICLE
    StudentFeedTypeEntity.CONGRATULATION -> StudentFeedTypeModel.CONGRATULATION
    StudentFeedTypeEntity.FOLLOW -> StudentFeedTypeModel.FOLLOW
    StudentFeedTypeEntity.FRIEND_QUEST_MESSAGE -> StudentFeedTypeModel.FRIEND_QUEST_MESSAGE
    StudentFeedTypeEntity.GIFT -> StudentFeedTypeModel.GIFT
    StudentFeedTypeEntity.CHAT -> StudentFeedTypeModel.CHAT
}

/**
 * Dispatches on the sealed FeedTypeEntity subclass, and every branch is required for
 * exhaustiveness. Each nested part is converted behind a safe call, so a missing article, student,
 * gift or inbox becomes null in the model instead of failing. The Chat branch reuses toInboxModel
 * for its chat payload.
 */
fun FeedTypeEntity.toFeedTypeModel() = when (this) {
    is FeedTypeEntity.Article -> FeedTypeModel.Article(
        article = this.article?.toArticleModel()
    )

    is FeedTypeEntity.Congratulation -> FeedTypeModel.Congratulation(
        congratulation = this.congratulations?.toCongratulationModel(),
        student = this.student?.toStudentModel()
    )

    is FeedTypeEntity.Follow -> FeedTypeModel.Follow(
        student = this.student?.toStudentModel()
    )

    is FeedTypeEntity.FriendQuestMessage -> FeedTypeModel.FriendQuestMessage(
        friendQuestMessage = this.friendQuestMessage?.toFriendQuestMessageModel(),
        student = this.student?.toStudentModel()
    )

    is FeedTypeEntity.Gift -> FeedTypeModel.Gift(
        gift = this.gift?.toGiftModel(),
        giftSender = this.giftSender?.toStudentModel(),
        giftReceiver = this.giftReceiver?.toStudentModel()
    )

    is FeedTypeEntity.Inbox -> FeedTypeModel.Inbox(
        inbox = this.inbox?.toInboxModel(),
        student = this.student?.toStudentModel()
    )

    is FeedTypeEntity.Chat -> FeedTypeModel.Chat(
        chat = this.chat?.toInboxModel(),
        student = this.student?.toStudentModel()
    )
}

/**
 * Wraps the optional article data, and a null data stays null. The id is copied as it is.
 */
fun ArticleEntity.toArticleModel() = ArticleModel(
    data = this.data?.toArticleDataModel(),
    id = this.id
)

/**
 * Copies the article fields one to one, with no conversion.
 */
fun ArticleDataEntity.toArticleDataModel() = ArticleDataModel(
    authorName = this.authorName,
    id = this.id,
    image = this.image,
    link = this.link,
    summary = this.summary
)

/**
 * Same shape as the article wrapper: data is mapped only when present, and the id is passed
 * through.
 */
fun CongratulationEntity.toCongratulationModel() = CongratulationModel(
    data = this.data?.toCongratulationDataModel(),
    id = this.id
)

/**
 * Copies most fields directly. The reaction enum is converted inline, and allReactions goes
 * through toAllReactionsModel and then into an immutable list. A null reaction list stays null
 * rather than becoming empty.
 */
fun CongratulationDataEntity.toCongratulationDataModel() = CongratulationDataModel(
    createdAt = this.createdAt,
    timeAgo = this.timeAgo,
    id = this.id,
    lastSeen = this.lastSeen,
    monthName = this.monthName,
    myReaction = when (this.myReaction) {
        // The explicit null branch keeps this inline when exhaustive without an else, so an absent
        // reaction maps to null rather than to a default reaction.
        ReactionTypeEntity.HEART -> ReactionTypeModel.HEART
        ReactionTypeEntity.CONFETTI -> ReactionTypeModel.CONFETTI
        ReactionTypeEntity.HIGHFIVE -> ReactionTypeModel.HIGHFIVE
        ReactionTypeEntity.MUSCLE -> ReactionTypeModel.MUSCLE
        null -> null
    },
    allReactions = this.allReactions?.toAllReactionsModel()?.toImmutableList(),
    studentId = this.studentId,
    totalReactions = this.totalReactions,
    type = this.type?.toCongratulationTypeModel(),
    achievementSlug = this.achievementSlug,
    achievementTitle = this.achievementTitle,
    challengeId = this.challengeId,
    finalStanding = this.finalStanding,
    leagueSlug = this.leagueSlug,
    higherLeagueTitle = this.higherLeagueTitle,
    currentLeagueTitle = this.currentLeagueTitle,
    tierIndex = this.tierIndex,
    description = this.description,
    thumbnail = this.thumbnail,
    isMe = this.isMe
)

/**
 * A one-to-one enum mapping with no else. The mapper returns null for a missing type only because
 * the caller uses a safe call.
 */
fun CongratulationTypeEntity.toCongratulationTypeModel() = when (this) {
    CongratulationTypeEntity.COME_BACK -> CongratulationTypeModel.COME_BACK
    CongratulationTypeEntity.CHALLENGE -> CongratulationTypeModel.CHALLENGE
    CongratulationTypeEntity.ACHIEVEMENT -> CongratulationTypeModel.ACHIEVEMENT
    CongratulationTypeEntity.LEAGUE -> CongratulationTypeModel.LEAGUE
}

/**
 * Works on a nullable list of nullable entries. The output has the same size as the input and
 * keeps positions. For example, [heart entry, null, entry with null reaction] becomes [model,
 * null, null]. A null list gives null.
 */
fun List<AllReactionEntity?>?.toAllReactionsModel() = this?.map {

    // An entry is turned into a model only when both the entry and its reaction are non-null.
    // Otherwise that slot becomes null.
    it?.reaction?.let { reaction ->
        AllReactionModel(
            reaction = reaction.let { type ->
                when (type) {
                    // No null branch is needed here, because the let block only runs with a
                    // non-null reaction.
                    ReactionTypeEntity.HEART -> ReactionTypeModel.HEART
                    ReactionTypeEntity.CONFETTI -> ReactionTypeModel.CONFETTI
                    ReactionTypeEntity.HIGHFIVE -> ReactionTypeModel.HIGHFIVE
                    ReactionTypeEntity.MUSCLE -> ReactionTypeModel.MUSCLE
                }
            },
            value = it.value
        )
    }
}

/**
 * Wraps the optional inbox data. Chat payloads also arrive through this mapper.
 */
fun InboxEntity.toInboxModel() = InboxModel(
    data = this.data?.toInboxDataModel(),
    id = this.id
)

/**
 * isSeen is derived rather than copied, and it is true only when unread equals exactly 0. For
 * example, unread = 3 gives false, and a null unread also gives false because null == 0 is false.
 */
fun InboxDataEntity.toInboxDataModel() = InboxDataModel(
    type = this.type?.toInboxTypeModel(),
    contactId = this.contactId,
    title = this.title,
    id = this.id,
    lastMessageAt = this.lastMessageAt,
    timeAgo = this.timeAgo,
    sourceId = this.sourceId,
    summary = this.summary,
    isSeen = this.unread == 0
)

/**
 * Exhaustive two-way mapping. A new InboxTypeEntity constant must be added here.
 */
fun InboxTypeEntity.toInboxTypeModel() = when (this) {
    InboxTypeEntity.CONSULT -> InboxTypeModel.CONSULT
    InboxTypeEntity.SUPPORT -> InboxTypeModel.SUPPORT
}

/**
 * Same wrapper pattern: data is mapped only if present.
 */
fun FriendQuestMessageEntity.toFriendQuestMessageModel() = FriendQuestMessageModel(
    data = this.data?.toFriendQuestMessageDataModel(),
    id = this.id
)

/**
 * Unlike the other enum conversions in this mapper, type is never null. A null value, or any
 * constant not listed, becomes NONE. The reaction field is copied without conversion.
 */
fun FriendQuestMessageDataEntity.toFriendQuestMessageDataModel() = FriendQuestMessageDataModel(
    createdAt = this.createdAt,
    endDate = this.endDate,
    timeAgo = this.timeAgo,
    friendId = this.friendId,
    friendQuestId = this.friendQuestId,
    id = this.id,
    messageSlug = this.messageSlug,
    message = this.message,
    reaction = this.reaction,
    type = when (this.type) {
        // Only these three constants are matched by name, and the else branch below catches
        // everything else, including null.
        FriendQuestMessageTypeEntity.WELCOME -> FriendQuestMessageTypeModel.WELCOME
        FriendQuestMessageTypeEntity.NUDGE -> FriendQuestMessageTypeModel.NUDGE
        FriendQuestMessageTypeEntity.CELEBRATE -> FriendQuestMessageTypeModel.CELEBRATE
        else -> FriendQuestMessageTypeModel.NONE
    }
)

/**
 * data is converted without a safe call, which type-checks only because toGiftDataModel needs a
 * non-null receiver. The gift model therefore always has its data mapped.
 */
fun GiftEntity.toGiftModel() = GiftModel(
    id = this.id,
    data = this.data.toGiftDataModel()
)

/**
 * slug is converted without a safe call because toStoreSlugModel takes a nullable receiver and
 * returns null for null. type uses a safe call, and a null type also ends up as null.
 */
fun GiftDataEntity.toGiftDataModel() = GiftDataModel(
    id = this.id,
    amount = this.amount,
    createdAt = this.createdAt,
    productId = this.productId,
    giftReceiver = this.giftReceiver,
    giftSender = this.giftSender,
    title = this.title,
    description = this.description,
    type = this.type?.toStoreTypeModel(),
    slug = this.slug.toStoreSlugModel(),
    backgroundGradiantPrimaryDark = this.backgroundGradiantPrimaryDark,
    backgroundGradiantPrimaryLight = this.backgroundGradiantPrimaryLight,
    backgroundGradiantSecondaryDark = this.backgroundGradiantSecondaryDark,
    backgroundGradiantSecondaryLight = this.backgroundGradiantSecondaryLight,
    textColorDark = this.textColorDark,
    textColorLight = this.textColorLight,
    textColorButtonLight = this.textColorButtonLight,
    textColorButtonDark = this.textColorButtonDark,
    backGroundButtonLight = this.backGroundButtonLight,
    backGroundButtonDark = this.backGroundButtonDark,
    thumbnail = this.thumbnail,
    isSubscription = this.isSubscription,
    giftReceiverReaction = when (this.giftReceiverReaction) {
        // Same inline reaction conversion as in the congratulation data. A missing receiver
        // reaction stays null.
        ReactionTypeEntity.HEART -> ReactionTypeModel.HEART
        ReactionTypeEntity.CONFETTI -> ReactionTypeModel.CONFETTI
        ReactionTypeEntity.HIGHFIVE -> ReactionTypeModel.HIGHFIVE
        ReactionTypeEntity.MUSCLE -> ReactionTypeModel.MUSCLE
        null -> null
    },
    timeAgo = this.timeAgo
)

/**
 * The receiver is nullable, and the null branch keeps the when exhaustive. ONE_TIME_2 is the one
 * constant whose model name differs; it becomes ONE_TIME.
 */
fun StoreTypeEntity?.toStoreTypeModel() = when (this) {
    StoreTypeEntity.CONSUMABLE -> StoreTypeModel.CONSUMABLE
    StoreTypeEntity.SUBSCRIPTION -> StoreTypeModel.SUBSCRIPTION
    StoreTypeEntity.ONE_TIME_2 -> StoreTypeModel.ONE_TIME
    StoreTypeEntity.TRANSIENT -> StoreTypeModel.TRANSIENT
    StoreTypeEntity.GEM -> StoreTypeModel.GEM
    StoreTypeEntity.ENERGY -> StoreTypeModel.ENERGY
    null -> null
}

/**
 * Like the store type mapping, null in gives null out. NONE is a real constant that is mapped to
 * its own model constant, unlike a missing slug.
 */
fun StoreSlugEntity?.toStoreSlugModel() = when (this) {
    StoreSlugEntity.AI -> StoreSlugModel.AI
    StoreSlugEntity.BOOSTER -> StoreSlugModel.BOOSTER
    StoreSlugEntity.ENERGY -> StoreSlugModel.ENERGY
    StoreSlugEntity.GEM -> StoreSlugModel.GEM
    StoreSlugEntity.GOLD -> StoreSlugModel.GOLD
    StoreSlugEntity.STREAK_FREEZE -> StoreSlugModel.STREAK_FREEZE
    StoreSlugEntity.NONE -> StoreSlugModel.NONE
    null -> null
}


/**
 * Builds the achievement card. The student is passed in separately, because the receiver holds
 * only the congratulation. Each takeIf condition repeats what the safe-call chain already ensures,
 * so name, username and avatar are simply the student's fields or null. isMe is false when data or
 * its isMe flag is missing. didReaction depends only on whether myReaction is set. A missing
 * reaction list becomes an empty persistent list. A null reaction entry still produces a drawable,
 * because getReactionRes falls back to the celebrate icon.
 */
fun CongratulationModel.toCompletionOfAchievementModel(
    feed: StudentFeedDataModel,
    student: StudentModel?,
    reactionsList: List<Pair<String, Int>>,
    summary: String?,
    itemSelectedSize: Int = 0
): CompletionOfAchievementModel = CompletionOfAchievementModel(
    name = student?.data?.name.takeIf { student != null && student.data != null },
    username = student?.data?.username.takeIf { student != null && student.data != null },
    avatar = student?.data?.profilePic.takeIf { student != null && student.data != null },
    createDate = feed.timeAgo,
    isMe = data?.isMe == true,
    isSelect = feed.isSelected,
    achievementPicUrl = data?.thumbnail,
    reaction = data?.myReaction.getReactionText(),
    reactionRes = data?.myReaction.getReactionRes(),
    placeHolderRes = if (data?.type == CongratulationTypeModel.COME_BACK) {
        // Only the COME_BACK type gets this dedicated placeholder. Every other type, and a
        // congratulation with no data, falls to the generic one.
        R.drawable.ic_come_back
    } else {
        R.drawable.ic_feed_place_holder
    },
    reactionsList = reactionsList.toImmutableList(),
    totalReactions = data?.totalReactions,
    didReaction = data?.myReaction != null,
    summary = summary,
    itemSelectedSize = itemSelectedSize,
    allReactions = data?.allReactions?.mapToImmutable { it?.reaction.getReactionRes() }
        ?: persistentListOf()

)

/**
 * The league-promotion counterpart of the achievement builder. Here summary must be non-null and
 * itemSelectedSize has no default. leagueRank comes from finalStanding, and the placeholder is
 * always the generic one. allReactions is built with plain map, so it is an ordinary List that
 * falls back to emptyList rather than a persistent list. A null reaction entry still gets the
 * default celebrate drawable.
 */
fun CongratulationModel.toLeaguePromotedModel(
    feed: StudentFeedDataModel,
    student: StudentModel?,
    reactionsList: List<Pair<String, Int>>,
    summary: String,
    itemSelectedSize: Int
): LeaguePromotedModel = LeaguePromotedModel(
    name = student?.data?.name.takeIf { student != null && student.data != null },
    username = student?.data?.username.takeIf { student != null && student.data != null },
    avatar = student?.data?.profilePic.takeIf { student != null && student.data != null },
    createDate = feed.timeAgo,
    leaguePicUrl = data?.thumbnail,
    leagueRank = data?.finalStanding,
    reaction = data?.myReaction.getReactionText(),
    reactionRes = data?.myReaction.getReactionRes(),
    itemSelectedSize = itemSelectedSize,
    reactionsList = reactionsList.toImmutableList(),
    totalReactions = data?.totalReactions,
    didReaction = data?.myReaction != null,
    summary = summary,
    isSelect = feed.isSelected,
    placeHolderRes = R.drawable.ic_feed_place_holder,
    isMe = data?.isMe == true,
    allReactions = data?.allReactions?.map { it?.reaction.getReactionRes() }
        ?: emptyList()
)

/**
 * Sender and receiver details come from this payload, while the gift details come from the gift
 * parameter, not from this.gift. isMySelfGiftSender compares two nullable ints. For example, myId
 * 5 against sender id 5 gives true, and when both are null it is also true. giftReceiverReaction
 * uses a safe call, so a missing reaction gives null here instead of the default icon the
 * congratulation builders use.
 */
fun FeedTypeModel.Gift.toReceiveGiftModel(
    itemSelectedSize: Int,
    isSelected: Boolean,
    myId: Int?,
    gift: GiftModel
) = ReceiveGiftModel(
    giftSenderId = this.giftSender?.id,
    giftSenderName = this.giftSender?.data?.name.takeIf { this.giftSender?.data != null },
    giftSenderProfilePic = this.giftSender?.data?.profilePic.takeIf { this.giftSender?.data != null },
    giftSenderProfileUsername = this.giftSender?.data?.username.takeIf { this.giftSender?.data != null },

    giftReceiverId = this.giftReceiver?.id,
    giftReceiverName = this.giftReceiver?.data?.name.takeIf { this.giftReceiver?.data != null },
    giftReceiverUsername = this.giftReceiver?.data?.username.takeIf { this.giftReceiver?.data != null },
    giftReceiverProfilePic = this.giftReceiver?.data?.profilePic.takeIf { this.giftReceiver?.data != null },
    title = R.string.gift_title_notification,
    giftTitle = gift.data?.title,
    giftReceiverReaction = gift.data?.giftReceiverReaction?.getReactionRes(),
    giftDescription = gift.data?.description,
    backgroundGradiantPrimaryDark = gift.data?.backgroundGradiantPrimaryDark,
    backgroundGradiantPrimaryLight = gift.data?.backgroundGradiantPrimaryLight,
    backgroundGradiantSecondaryDark = gift.data?.backgroundGradiantSecondaryDark,
    backgroundGradiantSecondaryLight = gift.data?.backgroundGradiantSecondaryLight,
    textColorDark = gift.data?.textColorDark,
    textColorLight = gift.data?.textColorLight,
    textColorButtonLight = gift.data?.textColorButtonLight,
    textColorButtonDark = gift.data?.textColorButtonDark,
    backGroundButtonLight = gift.data?.backGroundButtonLight,
    backGroundButtonDark = gift.data?.backGroundButtonDark,
    thumbnail = gift.data?.thumbnail,
    createDate = gift.data?.timeAgo,
    isSelect = isSelected,
    itemSelectedSize = itemSelectedSize,
    isMySelfGiftSender = myId == this.giftSender?.id,
    type = gift.data?.type
)

/**
 * Turns the viewer's own reaction into the caption string. Null, and any value not listed, falls
 * back to the generic congratulations text.
 */
@StringRes
private fun ReactionTypeModel?.getReactionText() = when (this) {
    ReactionTypeModel.HEART -> R.string.you_loved
    ReactionTypeModel.CONFETTI -> R.string.you_congratulated
    ReactionTypeModel.HIGHFIVE -> R.string.did_high_five
    ReactionTypeModel.MUSCLE -> R.string.well_done
    else -> R.string.congratulations
}

/**
 * isLight defaults to true, so callers that pass nothing get the light variants. A null reaction
 * gets the same drawable as CONFETTI. For example, getReactionRes(false) on null gives
 * ic_celebrate_small_dark.
 */
@DrawableRes
fun ReactionTypeModel?.getReactionRes(isLight: Boolean = true) = when (this) {
    ReactionTypeModel.HEART -> if (isLight) R.drawable.ic_heart_small_light else R.drawable.ic_heart_small_dark
    ReactionTypeModel.CONFETTI -> if (isLight) R.drawable.ic_celebrate_small_light else R.drawable.ic_celebrate_small_dark
    ReactionTypeModel.HIGHFIVE -> if (isLight) R.drawable.ic_highfive_small_light else R.drawable.ic_highfive_small_dark
    ReactionTypeModel.MUSCLE -> if (isLight) R.drawable.ic_strong_small_light else R.drawable.ic_strong_small_dark
    else -> if (isLight) R.drawable.ic_celebrate_small_light else R.drawable.ic_celebrate_small_dark
}
