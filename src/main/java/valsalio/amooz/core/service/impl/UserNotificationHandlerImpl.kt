/*
 * Fetches the signed-in student's pending notifications in the background and posts each one as a
 * system notification through NotificationHelper. getNotifications launches a coroutine on the
 * injected notification scope. That coroutine syncs, records the current user's id, caches the
 * friend-quest message templates, then loads StudentNotificationsData, stores it and passes it to
 * showStudentNotifications. For each notification, the private builders choose the title,
 * description, image, tap target and image shape by switching on the type that
 * StudentNotificationType resolves, and look up related records in the stored payload by activity
 * id. Those lookups read the three mutable fields, so they only return data after that coroutine
 * has assigned them.
 */
package valsalio.amooz.core.service.impl

import android.net.Uri
import androidx.core.net.toUri
import coil.transform.Transformation
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.extension.replaces
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.util.NotificationScope
import valsalio.amooz.core.service.NotificationHelper
import valsalio.amooz.core.service.api.UserNotificationHandler
import valsalio.amooz.dataprovider_api.model.Student
import valsalio.amooz.dataprovider_api.model.StudentFriendQuest
import valsalio.amooz.dataprovider_api.model.StudentFriendQuestMessage
import valsalio.amooz.dataprovider_api.model.StudentLeaderboard
import valsalio.amooz.dataprovider_api.model.StudentLeague
import valsalio.amooz.dataprovider_api.model.StudentNotification
import valsalio.amooz.dataprovider_api.model.StudentNotificationGift
import valsalio.amooz.dataprovider_api.model.StudentNotificationInbox
import valsalio.amooz.dataprovider_api.model.StudentNotificationType
import valsalio.amooz.dataprovider_api.model.StudentNotificationsData
import valsalio.amooz.dataprovider_api.model.StudentQuest
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider
import valsalio.amooz.dataprovider_api.repository.UserProfileDataProvider
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestMessageEntity
import valsalio.amooz.feature_competition_domain.model.ProfileIdDto
import valsalio.amooz.feature_competition_domain.usecase.GetFriendlyQuestMessagesUseCase

class UserNotificationHandlerImpl @Inject constructor(
    private val syncDataSource: SyncDataProvider,
    private val userDataSource: UserProfileDataProvider,
    private val getFriendlyQuestMessagesUseCase: GetFriendlyQuestMessagesUseCase,
    private val utilProvider: UtilProvider,
    private val resourceProvider: ResourceProvider,
    private val notificationHelper: NotificationHelper,
    @param:NotificationScope private val coroutineScope: CoroutineScope,
) : UserNotificationHandler {
    
    /**
     * Payload of the latest fetch. Every lookup helper searches this field rather than a
     * parameter, so it must be assigned before showStudentNotifications runs, which
     * getNotifications does.
     */
    private var notificationsData: StudentNotificationsData? = null
    /**
     * Templates matched by slug when building friend-quest message text. The field is only
     * replaced when the use case succeeds with a non-null list, so a failed fetch keeps the list
     * from an earlier call.
     */
    private var friendQuestMessages: List<FriendlyQuestMessageEntity>? = null
    /**
     * Registered user's id. It marks the other participant of a friend quest, finds the user's own
     * ranking and supplies the name for message templates. It becomes null when the profile lookup
     * returns no data.
     */
    private var userId: Int? = null

    /**
     * Returns at once; the fetch-and-post sequence runs in a coroutine on the injected scope.
     */
    override fun getNotifications() {
        try {
            coroutineScope.launch {
                // Calls inside the launched block run in order, so this sync finishes before any
                // of the reads below.
                syncDataSource.sync(trackTag = getTrackTag())
                // The local value shadows the injected userDataSource for the rest of the block;
                // the right-hand side still calls the injected provider.
                val userDataSource =
                    userDataSource.getRegisteredUser(ProfileIdDto::class.java, getTrackTag())
                userId = userDataSource.dataOrNull()?.id
                val response = getFriendlyQuestMessagesUseCase(getTrackTag())
                // The cast depends on isSuccessful() only being true for a Response.Success. A
                // null data list leaves the previous cache in place.
                if (response.isSuccessful()) {
                    (response as Response.Success<List<FriendlyQuestMessageEntity>>).data?.let {
                        friendQuestMessages = it
                    }
                }
                
                val data =
                    syncDataSource.getStudentNotifications(
                        StudentNotificationsData::class.java, "",
                        getTrackTag()
                    )
                // Assigned before display because every lookup helper reads this field, not the
                // argument passed on the next line.
                notificationsData = data.dataOrNull()
                showStudentNotifications(data.dataOrNull())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Posts nothing when the payload or its notifications list is null. Each notification sits in
     * its own try, so one that throws while being built or shown does not stop the rest. A null
     * title or description becomes an empty string. The tap target looks up a student by
     * activity_id, so only notifications whose activity id is a student id get a student for it.
     */
    private fun showStudentNotifications(notificationsData: StudentNotificationsData?) {
        notificationsData?.notifications?.forEach { notification ->
            try {
                notificationHelper.showNotification(
                    id = notification.id,
                    title = getNotificationTitle(notification.data) ?: "",
                    description = getNotificationDescription(notification.data) ?: "",
                    largeIconUrl = getNotificationImage(notification.data),
                    clickActionUri = getClickActionUriFromType(
                        notification.data?.type,
                        getStudent(notification.data?.activity_id)?.id
                    ),
                    dateTime = getNotificationTime(notification.data?.created_at),
                    imageTransformation = getNotificationImageTransformation(notification.data)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            
        }
    }
    
    /**
     * Each link is the shared deep-link prefix followed by a Screen route. Only Follow uses
     * studentId, and it yields null when that id is missing. A type that resolves to null takes
     * the else branch, so the notification gets no tap action.
     */
    private fun getClickActionUriFromType(type: String?, studentId: Int?): Uri? {
        return when (StudentNotificationType.getStudentNotificationType(type)) {
            StudentNotificationType.Follow -> {
                studentId?.let {
                    val deepLink =
                        "https://learning-app.example/deeplink/" + Screen.StudentProfile.createRoute(
                            it
                        )
                    deepLink.toUri()
                }
            }
            
            StudentNotificationType.Gift -> {
                val deepLink = "https://learning-app.example/deeplink/" + Screen.Lesson.route
                deepLink.toUri()
            }
            
            StudentNotificationType.Inbox -> {
                val deepLink = "https://learning-app.example/deeplink/" + Screen.Feed.route
                deepLink.toUri()
            }
            
            StudentNotificationType.FriendQuestMessage,
            StudentNotificationType.FriendQuestSuccessful -> {
                val deepLink =
                    "https://learning-app.example/deeplink/" + Screen.Competition.createRoute("challenges")
                deepLink.toUri()
            }
            
            StudentNotificationType.LeagueLostRank,
            StudentNotificationType.LeagueResult -> {
                val deepLink =
                    "https://learning-app.example/deeplink/" + Screen.Competition.createRoute("league")
                deepLink.toUri()
            }
            
            else -> null
        }
    }
    
    /**
     * Parses an ISO-8601 text with offset or zone and converts it to epoch milliseconds. A null or
     * malformed string makes parse throw, and the catch turns that into null.
     */
    private fun getNotificationTime(time: String?): Long? {
        return try {
            val instant = ZonedDateTime.parse(time)
                .toInstant()
            
            instant.toEpochMilli()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    /**
     * Linear search of the payload's student wrappers, returning the first match's data. Null when
     * the payload, the list or a match is missing.
     */
    private fun getStudent(id: Int?): Student? {
        return notificationsData?.students?.find { it.id == id }?.data
    }
    
    /**
     * Passes only the non-null name and username, in that order, to utilProvider.getUserName. An
     * unknown id sends an empty array.
     */
    private fun getStudentName(id: Int?): String {
        return utilProvider.getUserName(
            listOfNotNull(getStudent(id)?.name, getStudent(id)?.username).toTypedArray(),
            trackTag = getTrackTag()
        )
    }
    
    private fun getStudentName(student: Student?): String {
        return utilProvider.getUserName(
            listOfNotNull(student?.name, student?.username).toTypedArray(),
            trackTag = getTrackTag()
        )
    }
    
    /**
     * Falls back to an empty string, so person-based notifications always pass a non-null icon
     * URL.
     */
    private fun getStudentProfilePicture(id: Int?): String {
        return getStudent(id)?.profile_pic ?: ""
    }
    
    private fun getInbox(activityId: Int?): StudentNotificationInbox? {
        return notificationsData?.inbox?.find { it.id == activityId }?.data
    }
    
    private fun getQuest(activityId: Int?): StudentQuest? {
        return notificationsData?.quest_item?.find { it.id == activityId }?.data
    }
    
    private fun getFriendQuest(activityId: Int?): StudentFriendQuest? {
        return notificationsData?.friend_quest?.find { it.id == activityId }?.data
    }
    
    /**
     * Takes the first participant whose id differs from userId and resolves its student_id through
     * getStudent. With userId null, every participant passes the test, so the first one is used.
     */
    private fun getFriendQuestOtherStudent(activityId: Int?): Student? {
        val targetId =
            getFriendQuest(activityId)?.participants?.find { it.id != userId }?.student_id
        return getStudent(targetId)
    }
    
    private fun getFriendQuestMessage(activityId: Int?): StudentFriendQuestMessage? {
        return notificationsData?.friend_quest_message?.find { it.id == activityId }?.data
    }
    
    /**
     * Null when the template cache is null, no template's slug equals the message's message_slug,
     * or that template's text is null.
     */
    private fun getFriendQuestMessageText(activityId: Int?): String? {
        return friendQuestMessages?.let {
            // Both the Arabic and the Latin percent sign stand for the user's name
            it.find { it.slug == getFriendQuestMessage(activityId)?.message_slug }?.text
                ?.replaces(arrayOf("\u066a", "%"), getStudentName(userId))
        }
    }
    
    private fun getGift(activityId: Int?): StudentNotificationGift? {
        return notificationsData?.gifts?.find { it.id == activityId }?.data
    }
    
    private fun getLeaderBoard(activityId: Int?): StudentLeaderboard? {
        return notificationsData?.student_leaderboard?.find { it.id == activityId }?.data
    }
    
    /**
     * Two-step lookup: the leaderboard found by activity id gives league_slug, which is matched
     * against the payload's leagues. The leaderboard is looked up again for each league compared.
     */
    private fun getLeague(activityId: Int?): StudentLeague? {
        return notificationsData?.leagues?.data?.find { league ->
            league.slug == getLeaderBoard(activityId)?.league_slug
        }
    }
    
    /**
     * The when needs no else because every enum value and null are covered. A null result from an
     * unrecognized type or message kind ends up as an empty title.
     */
    private fun getNotificationTitle(notification: StudentNotification?): String? {
        return when (StudentNotificationType.getStudentNotificationType(notification?.type)) {
            StudentNotificationType.Follow -> {
                resourceProvider.getString(R.string.notification_title_follow)
            }
            
            StudentNotificationType.Gift -> {
                // gift_sender is passed straight to the id-based lookups for the name here and for
                // the picture in getNotificationImage.
                val senderName = getGift(notification?.activity_id)?.gift_sender
                resourceProvider.getString(
                    R.string.notification_title_gift,
                    getStudentName(senderName)
                )
            }
            
            StudentNotificationType.Inbox -> {
                val inbox = getInbox(notification?.activity_id)
                // Only chat inbox items name the contact; every other inbox kind uses the generic
                // title.
                if (inbox?.inboxType == StudentNotificationInbox.Type.chat) {
                    resourceProvider.getString(
                        R.string.notification_title_chat,
                        getStudentName(inbox.contact_id)
                    )
                } else {
                    resourceProvider.getString(R.string.notification_title_inbox)
                }
            }
            
            StudentNotificationType.FriendQuestSuccessful -> {
                resourceProvider.getString(R.string.notification_title_friend_quest_success)
            }
            
            StudentNotificationType.FriendQuestMessage -> {
                // A nudge's title is the user's template text, while welcome and celebrate name
                // the friend. Each branch repeats the message lookup, which returns the same
                // record because the payload does not change during display.
                when (getFriendQuestMessage(notification?.activity_id)?.type) {
                    "nudge" -> getFriendQuestMessageText(notification?.activity_id)
                    "welcome" -> resourceProvider.getString(
                        R.string.notification_title_friend_quest_welcome,
                        getStudentName(getFriendQuestMessage(notification?.activity_id)?.friend_id)
                    )
                    
                    "celebrate" -> resourceProvider.getString(
                        R.string.notification_title_friend_quest_celebrate,
                        getStudentName(getFriendQuestMessage(notification?.activity_id)?.friend_id)
                    )
                    
                    else -> null
                }
            }
            
            StudentNotificationType.LeagueLostRank -> {
                resourceProvider.getString(R.string.notification_title_league_lost_rank)
            }
            
            StudentNotificationType.LeagueResult -> {
                // Stringifying and upper-casing motion_state lets the match work whatever its type
                // or letter case. A missing league passes an empty title into the format.
                when (getLeaderBoard(notification?.activity_id)?.motion_state?.toString()
                    ?.uppercase()) {
                    "REMAINED" -> {
                        resourceProvider.getString(
                            R.string.notification_title_league_remain,
                            getLeague(notification?.activity_id)?.title.orEmpty()
                        )
                    }
                    
                    "PROMOTED" -> {
                        resourceProvider.getString(
                            R.string.notification_title_league_promote,
                            getLeague(notification?.activity_id)?.title.orEmpty()
                        )
                    }
                    
                    "DEMOTED" -> {
                        resourceProvider.getString(
                            R.string.notification_title_league_demote,
                            getLeague(notification?.activity_id)?.title.orEmpty()
                        )
                    }
                    
                    else -> null
                }
            }
            
            null -> null
        }
    }
    
    /**
     * Branches mirror getNotificationTitle. Follow treats activity_id as a student id, and Inbox
     * uses the item's own summary, which may be null.
     */
    private fun getNotificationDescription(notification: StudentNotification?): String? {
        return when (StudentNotificationType.getStudentNotificationType(notification?.type)) {
            StudentNotificationType.Follow -> {
                resourceProvider.getString(
                    R.string.notification_desc_follow,
                    getStudentName(notification?.activity_id)
                )
            }
            
            StudentNotificationType.Gift -> {
                val giftReceiverStudentId = getGift(notification?.activity_id)?.gift_receiver
                resourceProvider.getString(
                    R.string.notification_desc_gift,
                    getStudentName(giftReceiverStudentId)
                )
            }
            
            StudentNotificationType.Inbox -> {
                getInbox(notification?.activity_id)?.summary
            }
            
            StudentNotificationType.FriendQuestSuccessful -> {
                resourceProvider.getString(R.string.notification_desc_friend_quest_success)
            }
            
            StudentNotificationType.FriendQuestMessage -> {
                // A nudge shows the remaining points: the quest's required_points minus the friend
                // quest's collected_points, with each missing value taken as 0. For example, 500
                // required and 320 collected give 180. With no friend quest the value is 0, and
                // collecting more than required gives a negative number.
                when (getFriendQuestMessage(notification?.activity_id)?.type) {
                    "nudge" -> resourceProvider.getString(
                        R.string.notification_desc_friend_quest_nudge,
                        getFriendQuest(notification?.activity_id)?.let {
                            (getQuest(it.quest_item)?.required_points
                                ?: 0) - (it.collected_points ?: 0)
                        } ?: 0
                    )
                    
                    "welcome" -> getFriendQuestMessageText(notification?.activity_id)
                    "celebrate" -> getFriendQuestMessageText(notification?.activity_id)
                    else -> null
                }
            }
            
            StudentNotificationType.LeagueLostRank -> {
                // The overtaker's id comes from the notification's own metadata rather than from a
                // payload list.
                val overtakerId = notification?.metadata?.overtaker_student_id
                resourceProvider.getString(
                    R.string.notification_desc_league_lost_rank,
                    getStudentName(overtakerId)
                )
            }
            
            StudentNotificationType.LeagueResult -> {
                when (getLeaderBoard(notification?.activity_id)?.motion_state?.toString()
                    ?.uppercase()) {
                    "REMAINED" -> {
                        resourceProvider.getString(
                            R.string.notification_desc_league_remain,
                            getLeague(notification?.activity_id)?.title.orEmpty()
                        )
                    }
                    
                    "PROMOTED" -> {
                        resourceProvider.getString(
                            R.string.notification_desc_follow,
                            getStudentName(notification?.activity_id)
                        )
                        // The user's ranking is found by matching the participant id with userId.
                        // When it is found, the rank-specific text receives the ranking and the
                        // league title. Otherwise the generic promotion text receives only the
                        // league title.
                        val promotedToRanking =
                            getLeaderBoard(notification?.activity_id)?.participants
                                ?.find { it.id == userId }
                                ?.ranking
                        promotedToRanking?.let { ranking ->
                            val leagueName = getLeague(notification?.activity_id)?.title.orEmpty()
                            resourceProvider.getString(
                                R.string.notification_desc_league_promote_rank,
                                ranking,
                                leagueName
                            )
                        } ?: resourceProvider.getString(
                            R.string.notification_desc_league_promote,
                            getLeague(notification?.activity_id)?.title.orEmpty()
                        )
                    }
                    
                    "DEMOTED" -> {
                        // The demotion description takes no format arguments.
                        resourceProvider.getString(
                            R.string.notification_desc_league_demote
                        )
                    }
                    
                    else -> null
                }
            }
            
            null -> null
        }
    }
    
    /**
     * Person-based types resolve to an empty string when data is missing, while the league types
     * resolve to the league's notif_thumbnail, which can be null. FriendQuestSuccessful shows the
     * current user's own picture.
     */
    private fun getNotificationImage(notification: StudentNotification?): String? {
        return when (StudentNotificationType.getStudentNotificationType(notification?.type)) {
            StudentNotificationType.Follow -> {
                getStudentProfilePicture(notification?.activity_id)
            }
            
            StudentNotificationType.Gift -> {
                val senderName = getGift(notification?.activity_id)?.gift_sender
                getStudentProfilePicture(senderName)
            }
            
            StudentNotificationType.Inbox -> {
                getStudentProfilePicture(getInbox(notification?.activity_id)?.contact_id)
            }
            
            StudentNotificationType.FriendQuestSuccessful -> {
                getStudentProfilePicture(userId)
            }
            
            StudentNotificationType.FriendQuestMessage -> {
                getStudentProfilePicture(getFriendQuestMessage(notification?.activity_id)?.friend_id)
            }
            
            StudentNotificationType.LeagueLostRank -> {
                getLeague(notification?.activity_id)?.notif_thumbnail
            }
            
            StudentNotificationType.LeagueResult -> {
                getLeague(notification?.activity_id)?.notif_thumbnail
            }
            
            null -> null
        }
    }
    
    /**
     * Person-based icons are cropped to a circle. League icons and unrecognized types get rounded
     * corners, so a Transformation is always returned.
     */
    private fun getNotificationImageTransformation(notification: StudentNotification?): Transformation {
        return when (StudentNotificationType.getStudentNotificationType(notification?.type)) {
            StudentNotificationType.Follow,
            StudentNotificationType.Gift,
            StudentNotificationType.Inbox,
            StudentNotificationType.FriendQuestSuccessful,
            StudentNotificationType.FriendQuestMessage,
                -> {
                notificationHelper.circleImageTransformation()
            }
            
            StudentNotificationType.LeagueLostRank,
            StudentNotificationType.LeagueResult,
            null,
                -> {
                notificationHelper.roundedImageTransformation()
            }
        }
    }
}
