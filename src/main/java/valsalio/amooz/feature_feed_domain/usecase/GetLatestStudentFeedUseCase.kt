/*
 * Picks the one sheet to show when the student enters the app, using a feed snapshot and a stored
 * marker that records the newest feed already handled. Each call loads the registered profile and
 * then checks the streak status. If a streak status exists, the feeds are skipped. Otherwise only
 * feeds newer than the marker are kept, the marker is moved forward, and the congratulation,
 * friend quest and gift feeds become candidate events in a shared list. Candidates are sorted by
 * their priority ordinal and the lowest wins; a winning Reaction or welcome quest message gets one
 * more lookup before it is returned. All working state lives in fields of the singleton, so a
 * guard flag turns away overlapping calls, and the profile has to be loaded before any feed is
 * analyzed.
 */
package valsalio.amooz.feature_feed_domain.usecase

import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.FriendQuestMessageTypeEntity
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.StoreSlugEntity
import valsalio.amooz.common_domain.model.StoreTypeEntity
import valsalio.amooz.common_domain.model.TimeUnit
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestParticipantsEntity
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestMessageEntity
import valsalio.amooz.feature_competition_domain.usecase.GetFriendlyQuestMessagesUseCase
import valsalio.amooz.feature_competition_domain.usecase.IsFriendQuestExpiredUseCase
import valsalio.amooz.feature_feed_domain.model.FeedEntity
import valsalio.amooz.feature_feed_domain.model.StudentFeedEntity
import valsalio.amooz.feature_feed_domain.model.StudentFeedTypeEntity
import valsalio.amooz.feature_feed_domain.model.feedSheet.AppEntryEventEntity
import valsalio.amooz.feature_feed_domain.model.feedSheet.CongratulationTypeEntity
import valsalio.amooz.feature_feed_domain.model.feedSheet.FeedPriorityEntity
import valsalio.amooz.feature_feed_domain.model.feedSheet.ReactionSheetEntity
import valsalio.amooz.feature_feed_domain.model.feedSheet.StudentReactionEntity
import valsalio.amooz.feature_shop_domain.usecase.GetStoreProductsUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetTransientConsumptionUseCase
import valsalio.amooz.feature_shop_domain.usecase.SetBoosterRemainingTimeUseCase
import valsalio.amooz.feature_student_domain.model.ProfileEntity
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase

/**
 * The instance is a singleton, so its fields last across invocations. profile and
 * consumedTransientId carry over from call to call, while appEntryEvents and appEntryEvent are
 * reset at the start of each feed pass.
 */
@Singleton
class GetLatestStudentFeedUseCase @Inject constructor(
    private val getAppStateUseCase: GetAppStateUseCase,
    private val setAppStateUseCase: SetAppStateUseCase,
    private val getStudentFeedReactionUseCase: GetStudentFeedReactionUseCase,
    private val getFriendlyQuestMessagesUseCase: GetFriendlyQuestMessagesUseCase,
    private val getStreakStatusUseCase: GetStreakStatusUseCase,
    private val deleteStreakStatusUseCase: DeleteStreakStatusUseCase,
    private val getTransientConsumptionUseCase: GetTransientConsumptionUseCase,
    private val getRegisteredUserUseCase: GetRegisteredUserUseCase,
    private val setBoosterRemainingTimeUseCase: SetBoosterRemainingTimeUseCase,
    private val isFriendQuestExpiredUseCase: IsFriendQuestExpiredUseCase,
    private val getStoreProductsUseCase: GetStoreProductsUseCase,
    private val utilProvider: UtilProvider,
) {

    /**
     * Candidate events from one pass. The analyzing helpers can append to it directly as well as
     * return an event, so one feed can add two candidates.
     */
    private val appEntryEvents: MutableList<AppEntryEventEntity> = mutableListOf()
    /**
     * The result of the current pass. It is read by invoke after getLatestStudentFeed finishes.
     */
    private var appEntryEvent: AppEntryEventEntity? = null
    /**
     * Guard flag. It is false only while a call is in progress and is set back to true in the
     * finally block of invoke.
     */
    private var isFirstCall = true
    /**
     * The registered student from the latest successful profile request. Every sender and receiver
     * check compares against profile?.id.
     */
    private var profile: ProfileEntity? = null
    /**
     * The last transient product id sent for consumption. It stays set across calls because the
     * instance is shared.
     */
    private var consumedTransientId: Int? = null
    private var mStudentFeeds: StudentFeedEntity? = null

    suspend operator fun invoke(
        studentFeeds: StudentFeedEntity?,
        trackTag: String?
    ): AppEntryEventEntity? {
        // This is assigned before the guard, so a call that returns null early still replaces the
        // feeds that a running call reads when it reaches the feed loop.
        mStudentFeeds = studentFeeds
        // A second call made while the first is suspended in a use case returns null at once
        // instead of an event.
        if (!isFirstCall) return null
        isFirstCall = false
        try {
            // The profile must be loaded first, because the analyzing helpers decide between own
            // and other students' feeds by comparing ids with profile?.id.
            getUserProfile(getTrackTag(trackTag))
            getLatestStudentFeed(getTrackTag(trackTag))
        } finally {
            // The reset sits in finally, so an exception from either step does not leave the guard
            // closed. A closed guard would make every later call return null.
            isFirstCall = true
        }
        // This is the event chosen by getLatestStudentFeed. It is null when no candidate was
        // produced or when the Reaction lookup did not succeed.
        return appEntryEvent
    }

    /**
     * profile is overwritten only on a successful response with non-null data. On failure, the
     * profile from an earlier call (or null on the first call) stays in use.
     */
    private suspend fun getUserProfile(trackTag: String) {
        getRegisteredUserUseCase(trackTag).let { response ->
            if (response.isSuccessful) {
                (response as Response.Success).data?.let {
                    profile = it
                }
            }
        }
    }

    /**
     * Returns true and queues a StreakStatus event only for a successful response whose data has
     * slotsLeft set. In every other case it returns false and adds nothing.
     */
    private suspend fun getStreakStatus(trackTag: String): Boolean {
        // Counts only when slotsLeft is set. Otherwise feeds are processed as usual.
        getStreakStatusUseCase(trackTag).let { response ->
            if (response.isSuccessful)
                (response as Response.Success).data?.takeIf { it.slotsLeft != null }
                    ?.let { streakStatus ->
                        appEntryEvents += AppEntryEventEntity.StreakStatus(
                            priority = FeedPriorityEntity.StreakStatus.ordinal,
                            streakStatus = streakStatus
                        )
                        // The stored status is deleted before returning, so it is reported once. A
                        // later call no longer finds it and goes on to the feeds.
                        deleteStreakStatusUseCase(trackTag)
                        return true
                    }
        }
        return false
    }

    /**
     * Keeps only feeds created strictly after the stored instant. For example, with three feeds of
     * which two were created after lastActionDate, the two newer ones are returned in their
     * original order.
     */
    private fun filterFeeds(
        feed: List<FeedEntity>?,
        lastActionDate: String,
    ): List<FeedEntity>? = try {
        val lastStudentFeedsActionDate = Instant.parse(lastActionDate)
        feed?.filter {
            // A feed with a null or malformed createdAt makes Instant.parse throw. That discards
            // the whole list, not just that feed.
            Instant.parse(it.data?.createdAt)
                .isAfter(lastStudentFeedsActionDate)
        }
    } catch (e: Exception) {
        // A null result means the forEach below runs on nothing. No event is queued from feeds and
        // the marker is not moved in this pass.
        null
    }

    /**
     * Builds the candidate list from the streak status and the feed snapshot, then sets
     * appEntryEvent to the highest-priority candidate. Reaction and welcome candidates are
     * completed with a further request first.
     */
    private suspend fun getLatestStudentFeed(
        trackTag: String,
    ) {
        // Both must be cleared at the start. Because the instance is shared, events left over from
        // the previous call would otherwise be sorted in with the new ones.
        appEntryEvents.clear()
        appEntryEvent = null
        // When a streak status is found, the feed loop is skipped and the marker is not moved. The
        // same feeds are therefore considered again on a later call.
        val hasStreakStatus = getStreakStatus(trackTag)

        // Reads the marker written by the loop below under the same key. When it is null, no
        // filtering is done and every feed in the snapshot is analyzed.
        val lastActionDate = getAppStateUseCase(
            "LATEST_STUDENT_FEED",
            0,
            trackTag
        )
        // mStudentFeeds is read here, after the suspending calls above. So it holds whatever the
        // latest invoke assigned.
        if (!hasStreakStatus) mStudentFeeds?.let { studentFeeds ->
            var feeds = studentFeeds.feed
            lastActionDate?.let { lastAction ->
                feeds = filterFeeds(feeds, lastAction)
            }
            // The marker is taken from index 0, so the list order matters. The head of the
            // filtered list is treated as the newest feed.
            feeds?.forEachIndexed { index, feed ->
                // The newest feed marks the point up to which feeds were handled
                if (index == 0) {
                    // The marker is written before the feed is analyzed, so it moves forward even
                    // when no feed yields an event. If the head feed has no createdAt, the marker
                    // stays as it was.
                    feed.data?.createdAt?.let {
                        setAppStateUseCase(
                            "LATEST_STUDENT_FEED",
                            0,
                            it,
                            trackTag
                        )
                    }
                }
                // Each feed points at its content through activityId, which the helpers look up in
                // the matching list of the snapshot. Feed types other than the three below add
                // nothing.
                when (StudentFeedTypeEntity.from(feed.data?.type)) {
                    StudentFeedTypeEntity.CONGRATULATION -> {
                        val congratulations = analyzingCongratulations(
                            activityId = feed.data?.activityId,
                            type = feed.data?.type,
                            feedId = feed.id,
                            feed = studentFeeds
                        )
                        congratulations?.let { congrats ->
                            appEntryEvents += congrats
                        }
                    }

                    StudentFeedTypeEntity.FRIEND_QUEST_MESSAGE -> {
                        val friendQuestMessage = analyzingFriendQuestMessage(
                            activityId = feed.data?.activityId,
                            feed = studentFeeds,
                            trackTag = trackTag
                        )
                        friendQuestMessage?.let { message ->
                            appEntryEvents += message
                        }
                    }

                    StudentFeedTypeEntity.GIFT -> {
                        val gift = analyzingGifts(
                            activityId = feed.data?.activityId,
                            feedId = feed.id,
                            feed = studentFeeds,
                            trackTag = trackTag
                        )
                        gift?.let { registeredGift ->
                            appEntryEvents += registeredGift
                        }
                    }

                    else -> {}
                }
            }
        }
        // With no candidates, appEntryEvent stays null from the reset, so invoke returns null.
        if (appEntryEvents.isEmpty()) return

        // Sorts ascending by priority. Every event built here takes its priority from a
        // FeedPriorityEntity ordinal, so the constant declared earliest in that enum wins.
        // sortedWith is stable, so equal priorities keep their insertion order, which follows feed
        // order. This when is exhaustive over the event types, so each new subtype needs a branch
        // here.
        val sortedByPriority = appEntryEvents.sortedWith(
            compareBy {
                when (it) {
                    is AppEntryEventEntity.Reaction -> it.priority
                    is AppEntryEventEntity.SendCongratulations -> it.priority
                    is AppEntryEventEntity.FriendlyQuestMessage -> it.priority
                    is AppEntryEventEntity.FriendlyChallenge -> it.priority
                    is AppEntryEventEntity.GiftReceived -> it.priority
                    is AppEntryEventEntity.ComBackSheet -> it.priority
                    is AppEntryEventEntity.StreakStatus -> it.priority
                    is AppEntryEventEntity.AppVersionCheck -> it.priority
                }
            }
        )

        // Only the head of the sorted list can become the result. Everything else in
        // appEntryEvents is dropped, except in the Reaction fallback below.
        when (val eventEntity = sortedByPriority.first()) {
            is AppEntryEventEntity.Reaction -> {
                // Fetches only the first page of 25 reactors. Each reactor's emoji is matched from
                // the reactions list by student id and is null when no entry matches. On an
                // unsuccessful response or null data, appEntryEvent stays null even if other
                // candidates exist.
                getStudentFeedReactionUseCase(
                    page = 1,
                    pageSize = 25,
                    activityId = eventEntity.reaction.activityId,
                    type = eventEntity.reaction.type,
                    trackTag = trackTag
                ).let { response ->
                    if (response.isSuccessful) {
                        (response as Response.Success).data?.let { reaction ->
                            val reactors = reaction.students?.map { student ->
                                StudentReactionEntity(
                                    studentId = student?.id,
                                    name = student?.data?.name,
                                    userName = student?.data?.username,
                                    profilePic = student?.data?.profilePic,
                                    reaction = reaction.reactions?.firstOrNull {
                                        it.studentId == student?.id
                                    }?.emoji
                                )
                            }
                            // The reaction sheet is kept only if someone other than the student
                            // reacted. For example, a reactor list holding just the student's own
                            // id goes to the else branch. If the profile never loaded, profile?.id
                            // is null and any reactor with a non-null id counts.
                            if (reactors?.any { it.studentId != profile?.id } == true) {
                                appEntryEvent = eventEntity
                                    .copy(
                                        reaction = eventEntity.reaction
                                            .copy(studentModels = reactors)
                                    )

                            } else {
                                // The fallback takes the first non-Reaction event in insertion
                                // order, not in priority order. With SendCongratulations added
                                // before GiftReceived, SendCongratulations is chosen even if
                                // GiftReceived sorts ahead of it. The result is null when every
                                // candidate is a Reaction.
                                appEntryEvent = appEntryEvents
                                    .firstOrNull { it !is AppEntryEventEntity.Reaction }
                            }
                        }
                    }
                }
            }

            is AppEntryEventEntity.FriendlyQuestMessage -> {
                // Only the variant queued by analyzingFriendQuestMessage at
                // SendingChallengeWelcome priority gets the WELCOME messages. If the message
                // request fails, the copied event carries null messages.
                if (eventEntity.priority == FeedPriorityEntity.SendingChallengeWelcome.ordinal) {
                    val messages = getFriendlyQuestMessages(trackTag)
                    val welcomeMessages = messages?.filter {
                        it.type == FriendQuestMessageTypeEntity.WELCOME
                    }
                    appEntryEvent = eventEntity
                        .copy(messages = welcomeMessages)
                } else {
                    appEntryEvent = eventEntity
                }
            }

            else -> {
                appEntryEvent = eventEntity
            }
        }
    }

    /**
     * Turns the congratulation that a feed refers to into an event. It prompts the student to
     * congratulate another student, or summarises reactions to the student's own congratulation,
     * depending on whether studentId matches profile?.id. It returns null when nothing qualifies.
     */
    private fun analyzingCongratulations(
        activityId: Int?,
        type: String?,
        feedId: Int?,
        feed: StudentFeedEntity,
    ): AppEntryEventEntity? {
        // Returns null when activityId matches no congratulation. The sender is looked up among
        // the snapshot's students and may be null.
        feed.congratulations?.firstOrNull { it.id == activityId }?.let { congratulations ->
            val congratulationSender = feed.students?.firstOrNull { it.id == congratulations.data?.studentId }
            // Each type first requires its own text field (description, monthName, lastSeen or
            // currentLeagueTitle) to be non-empty. Own congratulations yield a Reaction only when
            // totalReactions is above zero.
            when (congratulations.data?.type) {
                CongratulationTypeEntity.ACHIEVEMENT -> {
                    // When profile is null, any congratulation with a non-null studentId takes
                    // this other-student branch.
                    if (congratulations.data.studentId != profile?.id) {
                        if(!congratulations.data.description.isNullOrEmpty()){
                            return AppEntryEventEntity.SendCongratulations(
                                congratulation = congratulations,
                                student = congratulationSender,
                                priority = FeedPriorityEntity.SendingCongratulations.ordinal,
                                feedId = feedId
                            )
                        }
                    } else if (congratulations.data.studentId == profile?.id) {
                        // A null totalReactions counts as zero. So 0 or null returns nothing,
                        // while 3 returns a Reaction summarised by achievementTitle.
                        if (!congratulations.data.achievementTitle.isNullOrEmpty() && (congratulations.data.totalReactions ?: 0) > 0) {
                            return AppEntryEventEntity.Reaction(
                                reaction = ReactionSheetEntity(
                                    summary = congratulations.data.achievementTitle,
                                    activityId = activityId,
                                    type = type,
                                    congratulationType = congratulations.data.type,
                                    totalReactions = congratulations.data.totalReactions
                                ),
                                priority = FeedPriorityEntity.ReceiveCongratulations.ordinal
                            )
                        }
                    }
                }

                CongratulationTypeEntity.CHALLENGE -> {
                    // For another student's challenge, the sent congratulation has monthName
                    // copied into description. An empty or null monthName drops the feed in both
                    // the other-student and own cases.
                    if (!congratulations.data.monthName.isNullOrEmpty()) {
                        if (congratulations.data.studentId != profile?.id) {
                            return AppEntryEventEntity.SendCongratulations(
                                congratulation = congratulations
                                    .copy(
                                        data = congratulations.data
                                            .copy(
                                                description = congratulations.data.monthName
                                            )
                                    ),
                                student = congratulationSender,
                                priority = FeedPriorityEntity.SendingCongratulations.ordinal,
                                feedId = feedId
                            )
                        } else if (congratulations.data.studentId != profile?.id) {
                            return null
                        } else {

                            // For the student's own challenge, a Reaction summarised by monthName
                            // is built only for a positive totalReactions. Null or zero falls
                            // through to the final return null.
                            congratulations.data.totalReactions?.let { totalReactions ->
                                if (totalReactions > 0) {
                                    return AppEntryEventEntity.Reaction(
                                        reaction = ReactionSheetEntity(
                                            summary = congratulations.data.monthName,
                                            activityId = activityId,
                                            type = type,
                                            congratulationType = congratulations.data.type,
                                            totalReactions = totalReactions
                                        ),
                                        priority = FeedPriorityEntity.ReceiveCongratulations.ordinal
                                    )
                                }
                            }
                        }
                    }
                }

                // For another student, lastSeen is copied into description, currentLeagueTitle is
                // cleared, and the prompt uses the SendingCongratulationsForComBack priority
                // instead of SendingCongratulations.
                CongratulationTypeEntity.COME_BACK -> {
                    if (!congratulations.data.lastSeen.isNullOrEmpty()) {
                        if (congratulations.data.studentId != profile?.id) {
                            return AppEntryEventEntity.SendCongratulations(
                                congratulation = congratulations.copy(
                                    data = congratulations.data
                                        .copy(
                                            description = congratulations.data.lastSeen,
                                            currentLeagueTitle = null
                                        )
                                ),
                                student = congratulationSender,
                                priority = FeedPriorityEntity.SendingCongratulationsForComBack.ordinal,
                                feedId = feedId
                            )
                        } else {
                            congratulations.data.totalReactions?.let { totalReactions ->
                                if (totalReactions > 0) {
                                    // An own come-back congratulation gives two candidates: this
                                    // Reaction, added straight to appEntryEvents when it has
                                    // reactions, and the ComBackSheet returned below. Both then
                                    // compete in the priority sort.
                                    appEntryEvents += AppEntryEventEntity.Reaction(
                                        reaction = ReactionSheetEntity(
                                            summary = congratulations.data.lastSeen,
                                            activityId = activityId,
                                            type = type,
                                            congratulationType = congratulations.data.type,
                                            totalReactions = totalReactions
                                        ),
                                        priority = FeedPriorityEntity.ReceiveCongratulations.ordinal
                                    )
                                }
                            }
                            // The ComBackSheet is returned even with null or zero reactions. So an
                            // own come-back with a non-empty lastSeen always yields at least this
                            // event.
                            return AppEntryEventEntity.ComBackSheet(
                                student = congratulationSender,
                                priority = FeedPriorityEntity.SystemMessage.ordinal
                            )
                        }
                    }
                }

                // For another student, the sent congratulation has both description and
                // currentLeagueTitle cleared.
                CongratulationTypeEntity.LEAGUE -> {
                    if (!congratulations.data.currentLeagueTitle.isNullOrEmpty()) {
                        if (congratulations.data.studentId != profile?.id) {
                            return AppEntryEventEntity.SendCongratulations(
                                congratulation = congratulations.copy(
                                    data = congratulations.data
                                        .copy(
                                            description = null,
                                            currentLeagueTitle = null
                                        )
                                ),
                                student = congratulationSender,
                                priority = FeedPriorityEntity.SendingCongratulations.ordinal,
                                feedId = feedId
                            )
                        } else if (congratulations.data.studentId != profile?.id) {
                            return null
                        } else {
                            // For the student's own league result, the Reaction carries the higher
                            // league title, final standing and current league title instead of a
                            // summary, and only when totalReactions is positive.
                            congratulations.data.totalReactions?.let { totalReactions ->
                                if (totalReactions > 0) {
                                    return AppEntryEventEntity.Reaction(
                                        reaction = ReactionSheetEntity(
                                            activityId = activityId,
                                            type = type,
                                            congratulationType = congratulations.data.type,
                                            higherLeagueTitle = congratulations.data.higherLeagueTitle,
                                            finalStanding = congratulations.data.finalStanding,
                                            currentLeagueTitle = congratulations.data.currentLeagueTitle,
                                            totalReactions = totalReactions
                                        ),
                                        priority = FeedPriorityEntity.ReceiveCongratulations.ordinal
                                    )
                                }
                            }
                        }
                    }
                }

                else -> {}
            }
        }
        // Reached for an unmatched activityId, a null or unlisted type, an empty required field,
        // or an own congratulation with no reactions.
        return null
    }

    /**
     * Turns the friend quest message that a feed refers to into a challenge event. It returns null
     * for unmatched ids, expired quests and unlisted types.
     */
    private fun analyzingFriendQuestMessage(
        activityId: Int?,
        feed: StudentFeedEntity,
        trackTag: String,
    ): AppEntryEventEntity? {
        feed.friendQuestMessage?.firstOrNull { it.id == activityId }?.let { message ->
            val messageSender = feed.students?.firstOrNull { it.id == message.data?.friendId }
            // Expiry is checked before the type, so neither a welcome nor a nudge from an ended
            // quest is shown.
            if (isFriendQuestExpiredUseCase(message.data?.endDate, trackTag)) {
                return null
            }
            when (message.data?.type) {
                // A welcome gives two candidates. A FriendlyQuestMessage pairing the profile with
                // the sender is added directly to appEntryEvents, and a FriendlyChallenge is
                // returned; the priority sort decides which one is shown.
                FriendQuestMessageTypeEntity.WELCOME -> {
                    FriendlyQuestParticipantsEntity(
                        id = profile?.id,
                        collectedPointsShare = null,
                        name = profile?.name,
                        username = profile?.username,
                        profilePic = profile?.profile_pic
                    ).let { inviter ->
                        FriendlyQuestParticipantsEntity(
                            id = messageSender?.id,
                            collectedPointsShare = null,
                            name = messageSender?.data?.name,
                            username = messageSender?.data?.username,
                            profilePic = messageSender?.data?.profilePic
                        ).let { receiver ->
                            appEntryEvents += AppEntryEventEntity.FriendlyQuestMessage(
                                user = inviter,
                                friend = receiver,
                                friendQuestId = message.data?.friendQuestId,
                                priority = FeedPriorityEntity.SendingChallengeWelcome.ordinal
                            )
                        }
                        return AppEntryEventEntity.FriendlyChallenge(
                            friendlyQuestMessage = message,
                            student = messageSender,
                            priority = FeedPriorityEntity.ReceivingChallengeWelcome.ordinal
                        )
                    }
                }

                // Nudges whose sender id equals profile?.id are ignored. With a null profile and a
                // sender not found in students, both ids are null, so that nudge is ignored too.
                FriendQuestMessageTypeEntity.NUDGE -> {
                    if (messageSender?.id != profile?.id) {
                        return AppEntryEventEntity.FriendlyChallenge(
                            friendlyQuestMessage = message,
                            student = messageSender,
                            priority = FeedPriorityEntity.ReceivingChallengeReminder.ordinal
                        )
                    }
                }

                else -> {}
            }
        }
        return null
    }

    /**
     * Turns the gift that a feed refers to into a GiftReceived event. Along the way it consumes
     * transient gifts, whoever receives them.
     */
    private suspend fun analyzingGifts(
        activityId: Int?,
        feedId: Int?,
        feed: StudentFeedEntity,
        trackTag: String,
    ): AppEntryEventEntity? {
        feed.gifts?.firstOrNull { it.id == activityId }?.let { gift ->
            if (gift.data?.type == StoreTypeEntity.TRANSIENT) {
                // Consumption runs before the receiver check, so it happens even when the gift is
                // not for the current student.
                consumeTransient(
                    value = gift.data.productId.toString(),
                    slug = gift.data.slug,
                    trackTag = trackTag
                )
            }
            val giftSender = feed.students?.firstOrNull { it.id == gift.data.giftSender }
            val giftReceiver = feed.students?.firstOrNull { it.id == gift.data.giftReceiver }
            // For subscription gifts, amount is converted with toString and placed in description.
            // Other gifts are passed on unchanged.
            val receivedGift = if (gift.data.isSubscription)
                gift.copy(data = gift.data.copy(description = gift.data.amount.toString()))
            else gift
            // Only gifts whose receiver id equals profile?.id are returned. A receiver missing
            // from students and a missing profile both give null ids, which also pass this check.
            if (giftReceiver?.id == profile?.id) {
                return AppEntryEventEntity.GiftReceived(
                    gift = receivedGift,
                    giftSender = giftSender,
                    giftReceiver = giftReceiver,
                    priority = FeedPriorityEntity.Gift.ordinal,
                    feedId = feedId
                )
            }
        }
        return null
    }

    /**
     * Consumes a transient product by id and sets the booster time from the result. If consumption
     * fails, it falls back to the store's purchased booster.
     */
    private suspend fun consumeTransient(value: String?, slug: StoreSlugEntity?, trackTag: String) {
        value ?: return
        val id = value.toIntOrNull() ?: return
        // Only the last consumed id is remembered, and it survives across calls. The same id twice
        // in a row is skipped even in a later call, while the sequence A, B, A consumes A twice.
        if (consumedTransientId == id) return
        // The id is recorded before the request, so a failed request for this id is not repeated
        // for the next gift with the same id.
        consumedTransientId = id
        val response = getTransientConsumptionUseCase(id, trackTag)
        // On success, the expiry is applied only for BOOSTER slugs and only from the entry whose
        // productID equals the consumed id. Any other slug leaves the booster time untouched.
        if (response.isSuccessful) (response as Response.Success).data
            ?.takeIf { slug == StoreSlugEntity.BOOSTER }
            ?.firstOrNull { it.productID == id }
            ?.expiryDate
            ?.let {
                setBoosterExpiryDate(id, it, trackTag)
            }
        if (response.isError) {
            // Fall back to the booster already purchased in the store
            val store = getStoreProductsUseCase(true, trackTag)
            val booster = store
                ?.purchaseAbles
                ?.firstOrNull {
                    it.type == StoreTypeEntity.TRANSIENT && it.slug == StoreSlugEntity.BOOSTER
                }
            // The purchased product is matched by the id of the first transient booster in
            // purchaseAbles, not by the consumed id. With no such booster, only a product with a
            // null id could match, and the productId check below drops it.
            store
                ?.purchasedProducts
                ?.firstOrNull {
                    it.id == booster?.id
                }
                ?.let { product ->
                    product.id?.let { productId ->
                        val expiry = product.expiryDate
                        expiry?.let {
                            // Remaining time is measured in seconds from the stored expiry date.
                            val remainingTime = utilProvider.getRemainingTime(
                                endDate = it,
                                trackTag = getTrackTag(trackTag),
                                timeUnit = TimeUnit.Second
                            ).first
                            // A null remaining time counts as 0. So the booster time is set only
                            // when at least one second is left.
                            if ((remainingTime ?: 0L) > 0L)
                                setBoosterRemainingTimeUseCase(productId, it, getTrackTag(trackTag))
                        }
                    }
                }
        }
    }

    /**
     * A thin wrapper used on the success path; the error path calls setBoosterRemainingTimeUseCase
     * directly.
     */
    private suspend fun setBoosterExpiryDate(id: Int, expiryDate: String, trackTag: String) {
        setBoosterRemainingTimeUseCase(id, expiryDate, trackTag)
    }

    /**
     * Returns the messages on success and null otherwise. The welcome branch then stores that null
     * as the event's messages.
     */
    private suspend fun getFriendlyQuestMessages(
        trackTag: String,
    ): List<FriendlyQuestMessageEntity>? = getFriendlyQuestMessagesUseCase
        .invoke(trackTag)
        .let { response ->
            if (response.isSuccessful) (response as Response.Success).data
            else null
        }
}
