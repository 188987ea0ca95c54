/*
 * Enriches a student's feed page with local lookups before returning it: each success response has
 * its feed, inbox, friend-quest messages, congratulations and gifts rebuilt with relative times,
 * titles, thumbnails and texts. The two invoke overloads take the same path, one over a repository
 * Flow and one over a single response. Before enriching, each path calls getRequireData, which
 * fills the instance fields (user id, challenge items, quest messages, leagues, quest list, own
 * achievements). The per-item update helpers then read those fields. Because the class is a
 * singleton, these cached lists persist across calls and are overwritten whenever a later fetch
 * succeeds.
 */
package valsalio.amooz.feature_feed_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlin.text.replace
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.replaces
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.StoreTypeEntity
import valsalio.amooz.feature_competition_domain.model.ChallengeItemEntity
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestEntity
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestMessageEntity
import valsalio.amooz.feature_competition_domain.model.LeagueEntity
import valsalio.amooz.feature_competition_domain.usecase.GetChallengeItemsUseCase
import valsalio.amooz.feature_competition_domain.usecase.GetFriendlyQuestListUseCase
import valsalio.amooz.feature_competition_domain.usecase.GetFriendlyQuestMessagesUseCase
import valsalio.amooz.feature_competition_domain.usecase.GetLeaguesUseCase
import valsalio.amooz.feature_feed_domain.model.CongratulationEntity
import valsalio.amooz.feature_feed_domain.model.FriendQuestMessageEntity
import valsalio.amooz.feature_feed_domain.model.GiftEntity
import valsalio.amooz.feature_feed_domain.model.StudentFeedEntity
import valsalio.amooz.feature_feed_domain.model.feedSheet.CongratulationTypeEntity
import valsalio.amooz.feature_feed_domain.repository.FeedRepository
import valsalio.amooz.feature_shop_domain.usecase.GetPurchasableUseCase
import valsalio.amooz.feature_student_domain.model.AchievementsEntity
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase
import valsalio.amooz.feature_student_domain.usecase.GetStudentAchievementsUseCase

@Singleton
class GetStudentFeedUseCase @Inject constructor(
    private var repo: FeedRepository,
    val utilProvider: UtilProvider,
    private val getStudentAchievementsUseCase: GetStudentAchievementsUseCase,
    private val getChallengeItemsUseCase: GetChallengeItemsUseCase,
    private val getRegisteredUserUseCase: GetRegisteredUserUseCase,
    private val getFriendlyQuestMessagesUseCase: GetFriendlyQuestMessagesUseCase,
    private val getLeaguesUseCase: GetLeaguesUseCase,
    private val getPurchasableUseCase: GetPurchasableUseCase,
    private val getFriendlyQuestListUseCase: GetFriendlyQuestListUseCase,
    ) {
    /**
     * Id of the registered user; 0 means it has not been loaded yet, and getRequireData fetches it
     * only while it is 0. Congratulations compare their studentId against it to decide isMe.
     */
    private var myId = 0
    /**
     * Achievements of the current user, loaded by getRequireData with myId and read by the
     * ACHIEVEMENT branch when the congratulation is the user's own.
     */
    private var myAchievements: List<AchievementsEntity>? = null
    /**
     * Holds achievements of another student only for the duration of one updateCongratulations
     * call; it is reset to null before every fetch.
     */
    private var otherAchievements: List<AchievementsEntity>? = null
    /**
     * Caches from getRequireData, each kept from the last successful fetch, so a failed fetch
     * leaves the previous list in place (or null if none ever succeeded).
     */
    private var challengeItems: List<ChallengeItemEntity>? = null
    private var friendlyQuestMessage: List<FriendlyQuestMessageEntity>? = null
    private var leagues: List<LeagueEntity>? = null
    private var friendlyQuestList: List<FriendlyQuestEntity>? = null

    /**
     * Flow variant: each repository emission is mapped to an enriched copy, and failures pass
     * through unchanged.
     */
    suspend operator fun invoke(
        page: Int?,
        page_size: Int?,
        type: String?,
        trackTag: String?,
        onlyCash: Boolean = false,
        useFlow: Boolean = false,
    ): Flow<Response<StudentFeedEntity>> {
        // distinctUntilChanged drops consecutive equal responses before map, so the lookups in
        // getRequireData and the enrichment run only when the emitted response actually changes.
        return repo
            .getStudentFeedFlow(page, page_size, type, onlyCash, getTrackTag(trackTag))
            .distinctUntilChanged()
            .map {
                // Runs on every distinct emission so the caches reflect onlyCash for this emission
                // before any helper reads them.
                getRequireData(trackTag = getTrackTag(trackTag), onlyDB = onlyCash)
                if (it is Response.Success) {
                    // A success with null data is emitted as is, without enrichment.
                    val data = it.data ?: return@map it
                    val feed = data.feed?.map { feedEntity ->
                        val updatedData = feedEntity.data?.let { feedData ->
                            // Calculate range and time difference
                            val range =
                                utilProvider.getRangeData(feedData.createdAt, getTrackTag(trackTag))

                            // Each feed item gets a relative time string and a time-range value,
                            // both derived from its createdAt; items whose data is null keep null
                            // data.
                            feedData.copy(
                                timeAgo = utilProvider.getTimeDifferenceInWords(
                                    feedData.createdAt,
                                    getTrackTag(trackTag)
                                ),
                                timeRanges = range
                            )
                        }
                        feedEntity.copy(data = updatedData)

                    }
                    // Inbox items get a relative time from lastMessageAt rather than createdAt.
                    val inbox = data.inbox?.map { inboxEntity ->
                        val updatedData = inboxEntity.data?.let { inboxData ->

                            inboxData.copy(
                                timeAgo = utilProvider.getTimeDifferenceInWords(
                                    inboxData.lastMessageAt,
                                    getTrackTag(trackTag)
                                ),
                            )
                        }
                        inboxEntity.copy(data = updatedData)
                    }
                    // Friend-quest messages need no track tag because updateFriendQuestMessage
                    // reads only the cached lists.
                    val friendQuestMessages =
                        data.friendQuestMessage?.map { updateFriendQuestMessage(it) }
                    val congratulations = data.congratulations?.map {
                        updateCongratulations(it, trackTag = getTrackTag(trackTag))
                    }
                    val gifts = data.gifts?.map {
                        updateGifts(it, getTrackTag(trackTag))
                    }
                    // Only the five enriched lists are replaced; every other field of the feed
                    // entity is copied from the response unchanged.
                    Response.Success(
                        data = data.copy(
                            feed = feed,
                            inbox = inbox,
                            congratulations = congratulations,
                            friendQuestMessage = friendQuestMessages,
                            gifts = gifts
                        )
                    )
                } else {
                    // Non-success responses are forwarded without enrichment.
                    it
                }
            }
    }


    /**
     * Single-shot variant with the same enrichment as the Flow overload, but here the track tag
     * for formatting comes from the response's getTrackTag extension instead of the top-level
     * getTrackTag.
     */
    suspend operator fun invoke(
        page: Int?,
        page_size: Int?,
        type: String?,
        trackTag: String?,
        onlyCash: Boolean = false,
    ): Response<StudentFeedEntity> {
        val response =
            repo.getStudentFeed(page, page_size, type, onlyCash, getTrackTag(trackTag))

        // Called after the feed request and whatever its outcome, so the caches are refreshed even
        // when the feed fetch fails.
        getRequireData(trackTag = getTrackTag(trackTag), onlyDB = onlyCash)

        if (response.isSuccessful()) {
            // The cast relies on isSuccessful() being true only for Response.Success; null data
            // returns the original response.
            val data = (response as Response.Success).data ?: return response
            val feed = data.feed?.map { feedEntity ->
                val updatedData = feedEntity.data?.let { feedData ->
                    // Calculate range and time difference
                    val range =
                        utilProvider.getRangeData(feedData.createdAt, response.getTrackTag(trackTag))

                    feedData.copy(
                        timeAgo = utilProvider.getTimeDifferenceInWords(
                            feedData.createdAt,
                            response.getTrackTag(trackTag)
                        ),
                        timeRanges = range
                    )
                }
                feedEntity.copy(data = updatedData)

            }
            val inbox = data.inbox?.map { inboxEntity ->
                val updatedData = inboxEntity.data?.let { inboxData ->

                    inboxData.copy(
                        timeAgo = utilProvider.getTimeDifferenceInWords(
                            inboxData.lastMessageAt,
                            response.getTrackTag(trackTag)
                        ),
                    )

                }
                inboxEntity.copy(data = updatedData)
            }
            val friendQuestMessages =
                data.friendQuestMessage?.map { updateFriendQuestMessage(it) }
            val congratulations =
                data.congratulations?.map { updateCongratulations(it, response.getTrackTag(trackTag)) }
            val gifts = data.gifts?.map {
                updateGifts(it, response.getTrackTag(trackTag))
            }
            return Response.Success(
                data = data.copy(
                    feed = feed,
                    inbox = inbox,
                    congratulations = congratulations,
                    friendQuestMessage = friendQuestMessages,
                    gifts = gifts
                )
            )
        } else {
            return response
        }

    }

    /**
     * Refreshes every cache the update helpers depend on, in sequence; each step stores its result
     * only on success with non-null data. onlyDB is forwarded to every fetch except the
     * registered-user one, which is never given it.
     */
    private suspend fun getRequireData(onlyDB: Boolean, trackTag: String) {
        // The user id is fetched once per singleton lifetime; after a non-zero id is stored, later
        // calls skip this request.
        if (myId == 0) {
            getRegisteredUserUseCase(trackTag = trackTag).let {
                if (it.isSuccessful()) {
                    (it as Response.Success).data?.let { myId = it.id }
                }
            }
        }
        getChallengeItemsUseCase(trackTag = trackTag, onlyDb = onlyDB).let {
            if (it.isSuccessful()) {
                (it as Response.Success).data?.let { challengeItems = it }
            }
        }
        getFriendlyQuestMessagesUseCase(trackTag = trackTag, onlyDB = onlyDB).let {
            if (it.isSuccessful()) {
                (it as Response.Success).data?.let { friendlyQuestMessage = it }
            }
        }
        getLeaguesUseCase(trackTag = trackTag, onlyDB = onlyDB).let {
            if (it.isSuccessful()) {
                (it as Response.Success).data?.let { leagues = it }
            }
        }
        getFriendlyQuestListUseCase(trackTag = trackTag, onlyDB = onlyDB).let {
            if (it.isSuccessful()) {
                (it as Response.Success).data?.let { friendlyQuestList = it }
            }
        }
        // Runs last so it uses myId as set above; if the user lookup has never succeeded, it is
        // called with id 0.
        getStudentAchievementsUseCase(id = myId, trackTag = trackTag, onlyDB = onlyDB).let {
            if (it.isSuccessful()) {
                (it as Response.Success).data?.let { myAchievements = it }
            }
        }
    }

    /**
     * Fills presentation fields of one congratulation according to its type, and always returns a
     * copy with isMe set. When a lookup finds nothing, the original data is returned with only
     * isMe changed.
     */
    private suspend fun updateCongratulations(
        congratulation: CongratulationEntity,
        trackTag: String,
    ): CongratulationEntity {
        // True only when the congratulation's student id equals the cached myId; a null data or
        // studentId makes it false.
        val mine = congratulation.data?.studentId == myId
        var result: CongratulationEntity? = null
        when (congratulation.data?.type) {

            // Matches the cached challenge item by challengeId and stores its tag as monthName and
            // its reaction thumbnail; with no match both fields become null, but result is still
            // set.
            CongratulationTypeEntity.CHALLENGE -> {
                congratulation.data!!.let { data ->
                    val challenge = challengeItems?.firstOrNull {
                        it.id == congratulation.data?.challengeId
                    }
                    val thumbnail = challenge?.images?.reactionThumbnail
                    val tag = challenge?.tag
                    result = congratulation.copy(
                        data = data.copy(
                            monthName = tag,
                            thumbnail = thumbnail
                        )
                    )
                }
            }

            // Finds the league by slug and also takes the next entry in the list as the higher
            // league. Example: leagues [A, B, C] with slug of B gives index 1, current B, higher
            // C; slug of C gives index 2 == lastIndex, so higher is null.
            CongratulationTypeEntity.LEAGUE -> {
                congratulation.data!!.let { data ->
                    val leagues = leagues

                    if (leagues != null) {
                        val currentLeagueIndex =
                            leagues.indexOfFirst { congratulation.data?.leagueSlug == it.slug }
                        // Index -1 (slug not found) or a null leagues cache leaves result null, so
                        // the fallback at the end returns the untouched data.
                        if (currentLeagueIndex != -1) {
                            try {
                                result = congratulation.copy(
                                    data = data.copy(
                                        higherLeagueTitle = if (currentLeagueIndex < leagues.lastIndex) leagues[currentLeagueIndex + 1].title else null,
                                        currentLeagueTitle = leagues[currentLeagueIndex].title,
                                        thumbnail = leagues[currentLeagueIndex].thumbnail
                                    )
                                )
                            } catch (_: Exception) {

                            }
                        }
                    }
                }
            }

            // Own achievements come from the cache; other students' achievements are fetched per
            // congratulation in the else branch.
            CongratulationTypeEntity.ACHIEVEMENT -> {
                if (mine) {
                    myAchievements?.firstOrNull {
                        it.slug == congratulation.data?.achievementSlug
                    }?.let { achievement ->
                        val tierIndex = congratulation.data!!.tierIndex?.minus(1)
                        congratulation.data!!.copy(
                            achievementTitle = achievement.title,
                            description = achievement.description.announcement?.replaces(
                                oldValues = arrayOf("٪", "%"), // Both percent signs
                                newValue = achievement.tier_counts[tierIndex ?: 0].toString()
                            )?.replace(",", "،"),
                            thumbnail = achievement.thumbnail.announcement
                        ).let {
                            result = congratulation.copy(
                                data = it
                            )
                        }
                    }
                } else {
                    // Cleared first so a failed fetch cannot reuse achievements left from a
                    // previous student's congratulation.
                    otherAchievements = null
                    congratulation.data?.studentId?.let { id ->
                        getStudentAchievementsUseCase(
                            id = id,
                            trackTag = trackTag
                        ).let { response ->
                            if (response.isSuccessful()) {
                                (response as Response.Success).data?.let { otherAchievements = it }

                            }
                        }
                        // Same title, description and thumbnail mapping as the own-achievement
                        // branch, applied to the freshly fetched list.
                        otherAchievements?.firstOrNull {
                            it.slug == congratulation.data?.achievementSlug
                        }?.let { achievement ->
                            val tierIndex = congratulation.data!!.tierIndex?.minus(1)
                            congratulation.data!!.copy(
                                achievementTitle = achievement.title,
                                description = achievement.description.announcement?.replaces(
                                    arrayOf("٪", "%"),
                                    achievement.tier_counts[tierIndex ?: 0].toString()
                                )?.replace(",", "،"),
                                thumbnail = achievement.thumbnail.announcement
                            ).let {
                                result = congratulation.copy(
                                    data = it
                                )
                            }
                        }
                    }
                }
            }

            // Converts lastSeen and createdAt into relative time strings; this branch needs no
            // cached data.
            CongratulationTypeEntity.COME_BACK -> {
                result =
                    congratulation.copy(
                        data = congratulation.data!!.copy(
                            lastSeen = utilProvider.getTimeDifferenceInWords(
                                congratulation.data!!.lastSeen,
                                getTrackTag(trackTag)
                            ),
                            timeAgo = utilProvider.getTimeDifferenceInWords(
                                congratulation.data!!.createdAt,
                                getTrackTag(trackTag)
                            )
                        )
                    )
            }

            // A null type leaves result null, so only isMe is applied below.
            null -> {}
        }
        // Both exits add isMe: the enriched copy when a branch produced one, otherwise the
        // original congratulation.
        result?.let {
            return result!!.copy(
                data = result?.data?.copy(
                    isMe = mine
                )
            )
        }
        return congratulation.copy(
            data = congratulation.data?.copy(
                isMe = mine
            )
        )

    }

    /**
     * Fills a friend-quest message from the two caches: the quest found by friendQuestId supplies
     * endDate, and the message template found by messageSlug supplies text and reaction thumbnail.
     */
    private fun updateFriendQuestMessage(friendQuestMessage: FriendQuestMessageEntity): FriendQuestMessageEntity {
        val questEntity = friendlyQuestList?.firstOrNull {
            it.id == friendQuestMessage.data?.friendQuestId
        }
        // If the message data is null, the copy is skipped and the returned entity carries null
        // data; any lookup that misses sets its fields to null.
        val updatedMessage = friendQuestMessage.let { message ->
            val questMessage = friendlyQuestMessage?.firstOrNull {
                it.slug == message.data?.messageSlug
            }
            val text =
                questMessage?.text?.replace("٬", "،")// Replace '٬' with '،'
            val thumbnail = questMessage?.thumbnail

            message.data?.copy(
                message = text,
                reaction = thumbnail,
                endDate = questEntity?.endData
            )
        }
        return friendQuestMessage.copy(
            data = updatedMessage
        )
    }

    /**
     * Builds gift display fields from the purchasable product found by productId; a null product
     * yields null for every product-derived field.
     */
    private suspend fun updateGifts(gift: GiftEntity, trackTag: String): GiftEntity {
        val product = getPurchasableUseCase(gift.data.productId, trackTag)
        // Only gem products get the amount prefixed to the title. Example: amount 50 and title
        // "Gems" give "50 Gems"; a non-gem product keeps its plain title.
        val gem = product?.type == StoreTypeEntity.GEM
        val gemAmount = "${gift.data.amount}"
        val title =
            if (gem) gemAmount + " " + product?.title else product?.title
        // The relative time is computed from the gift's own createdAt even when no product is
        // found, and isSubscription is true only for SUBSCRIPTION products.
        return gift.copy(
            data = gift.data.copy(
                title = title,
                description = product?.description,
                type = product?.type,
                thumbnail = product?.images?.thumbnail,
                backgroundGradiantPrimaryDark = product?.theming?.backgroundGradiantPrimaryDark,
                backgroundGradiantPrimaryLight = product?.theming?.backgroundGradiantPrimaryLight,
                backgroundGradiantSecondaryDark = product?.theming?.backgroundGradiantSecondaryDark,
                backgroundGradiantSecondaryLight = product?.theming?.backgroundGradiantSecondaryLight,
                textColorDark = product?.theming?.textColorDark,
                textColorLight = product?.theming?.textColorLight,
                textColorButtonLight = product?.button?.textColorLight,
                textColorButtonDark = product?.button?.textColorDark,
                backGroundButtonLight = product?.button?.backGroundColorLight,
                backGroundButtonDark = product?.button?.backGroundColorDark,
                timeAgo = utilProvider.getTimeDifferenceInWords(
                    gift.data.createdAt,
                    trackTag
                ),
                slug = product?.slug,
                isSubscription = product?.type == StoreTypeEntity.SUBSCRIPTION
            )
        )
    }
}
