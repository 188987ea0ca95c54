/*
 * Sorts each DataProviderPolicy into fixed groups by matching the receiver through isAny: whether
 * the local database or the API may serve data, which source comes first, whether stored data is
 * single-use, whether data is forced, and what age value applies. DataProviderPolicyManager keeps
 * one reassignable policy per operation, and any of them can be passed to these checks.
 */
package valsalio.amooz.dataprovider

import valsalio.amooz.dataprovider.util.isAny
import valsalio.amooz.dataprovider_api.DataProviderPolicy

/**
 * Gives 9000 only for IF_DB_9_SECOND_ELSE_API_ELSE_DB and -1 for every other policy, so a negative
 * result marks policies without this limit.
 */
fun DataProviderPolicy.maxOld(): Long =
    if (isAny(DataProviderPolicy.IF_DB_9_SECOND_ELSE_API_ELSE_DB)) 9000 else -1

/**
 * True only for the two single-use policies, ONLY_DB_SINGLE_USE and DB_ELSE_API_SINGLE_USE.
 */
fun DataProviderPolicy.shouldDelete(): Boolean =
    isAny(
        DataProviderPolicy.DB_ELSE_API_SINGLE_USE,
        DataProviderPolicy.ONLY_DB_SINGLE_USE,
    )

/**
 * True for the two policies whose names put the database first and the API as fallback;
 * DB_THEN_API is answered by isThenApi instead.
 */
fun DataProviderPolicy.isElseApi(): Boolean =
    isAny(
        DataProviderPolicy.IF_DB_ELSE_API,
        DataProviderPolicy.IF_DB_9_SECOND_ELSE_API_ELSE_DB
    )

/**
 * Only DB_THEN_API matches; DB_THEN_API_FORCE_DATA is left out here and is reported by
 * isForcedData.
 */
fun DataProviderPolicy.isThenApi(): Boolean =
    isAny(
        DataProviderPolicy.DB_THEN_API,
    )

/**
 * True for the two policies whose names put the API ahead of another source.
 */
fun DataProviderPolicy.isApiFirst(): Boolean =
    isAny(
        DataProviderPolicy.API_ELSE_CASH,
        DataProviderPolicy.API_THEN_DB
    )

/**
 * Narrower than isApiFirst: API_THEN_DB is excluded, so only API_ELSE_CASH passes.
 */
fun DataProviderPolicy.isCashAllowed(): Boolean =
    isAny(DataProviderPolicy.API_ELSE_CASH)

/**
 * Only the force-data variant of DB_THEN_API passes.
 */
fun DataProviderPolicy.isForcedData(): Boolean =
    isAny(
        DataProviderPolicy.DB_THEN_API_FORCE_DATA
    )

/**
 * Only ONLY_DB_NOT_FORCE passes, which no default in DataProviderPolicyManager uses.
 */
fun DataProviderPolicy.isDeForcedData(): Boolean =
    isAny(
        DataProviderPolicy.ONLY_DB_NOT_FORCE,
    )

/**
 * Ten policies pass and ONLY_API does not, so generalPolicy's default gives false here while
 * isAPIAllowed gives true for it.
 */
fun DataProviderPolicy.isDbAllowed(): Boolean =
    isAny(
        DataProviderPolicy.API_THEN_DB,
        DataProviderPolicy.IF_DB_ELSE_API,
        DataProviderPolicy.DB_THEN_API,
        DataProviderPolicy.DB_THEN_API_FORCE_DATA,
        DataProviderPolicy.ONLY_DB,
        DataProviderPolicy.ONLY_DB_NOT_FORCE,
        DataProviderPolicy.API_ELSE_CASH,
        DataProviderPolicy.ONLY_DB_SINGLE_USE,
        DataProviderPolicy.DB_ELSE_API_SINGLE_USE,
        DataProviderPolicy.IF_DB_9_SECOND_ELSE_API_ELSE_DB
    )

/**
 * Eight policies pass and the three database-only ones are left out, so ONLY_DB_SINGLE_USE gives
 * false here but true from isDbAllowed and shouldDelete.
 */
fun DataProviderPolicy.isAPIAllowed(): Boolean =
    isAny(
        DataProviderPolicy.API_THEN_DB,
        DataProviderPolicy.ONLY_API,
        DataProviderPolicy.IF_DB_ELSE_API,
        DataProviderPolicy.DB_THEN_API,
        DataProviderPolicy.DB_THEN_API_FORCE_DATA,
        DataProviderPolicy.API_ELSE_CASH,
        DataProviderPolicy.DB_ELSE_API_SINGLE_USE,
        DataProviderPolicy.IF_DB_9_SECOND_ELSE_API_ELSE_DB
    )

/**
 * Holds one reassignable policy per operation; as a singleton object, any change is seen
 * process-wide by every later reader.
 */
object DataProviderPolicyManager {
    var generalPolicy:DataProviderPolicy = DataProviderPolicy.ONLY_API
    var coursePolicy:DataProviderPolicy = DataProviderPolicy.IF_DB_ELSE_API
    var courseByIdPolicy:DataProviderPolicy = DataProviderPolicy.IF_DB_ELSE_API
    var currentCoursePolicy:DataProviderPolicy = DataProviderPolicy.IF_DB_ELSE_API
    var getStudentNotifications:DataProviderPolicy = DataProviderPolicy.ONLY_API
    var postNotificationActions:DataProviderPolicy = DataProviderPolicy.ONLY_API
    var lessonPolicy:DataProviderPolicy = DataProviderPolicy.IF_DB_ELSE_API
    var lessonDataPolicy:DataProviderPolicy = DataProviderPolicy.ONLY_API
    var sessionPolicy:DataProviderPolicy = DataProviderPolicy.IF_DB_ELSE_API
    var tipsPolicy:DataProviderPolicy = DataProviderPolicy.IF_DB_ELSE_API
    var storyPolicy:DataProviderPolicy = DataProviderPolicy.IF_DB_ELSE_API
    var questionPolicy:DataProviderPolicy = DataProviderPolicy.IF_DB_ELSE_API
    var profilePolicy:DataProviderPolicy = DataProviderPolicy.IF_DB_ELSE_API
    var shopPolicy:DataProviderPolicy = DataProviderPolicy.DB_THEN_API
    // The only default here that makes isForcedData true; shopPolicy uses plain DB_THEN_API.
    var shopForcePolicy:DataProviderPolicy = DataProviderPolicy.DB_THEN_API_FORCE_DATA
    var transientConsumptionPolicy:DataProviderPolicy = DataProviderPolicy.ONLY_API
    var registeredUserPolicy:DataProviderPolicy = DataProviderPolicy.ONLY_DB
    var verifyOtpPolicy:DataProviderPolicy = DataProviderPolicy.ONLY_API
    var signupOtpPolicy:DataProviderPolicy = DataProviderPolicy.ONLY_API
    var signupGooglePolicy:DataProviderPolicy = DataProviderPolicy.ONLY_API
    var settings:DataProviderPolicy = DataProviderPolicy.IF_DB_ELSE_API
    var appVersion:DataProviderPolicy = DataProviderPolicy.ONLY_DB
    var dailyGoal:DataProviderPolicy = DataProviderPolicy.IF_DB_ELSE_API
    var syncSettingData:DataProviderPolicy = DataProviderPolicy.ONLY_API
    // API_ELSE_CASH passes isApiFirst, isCashAllowed, isDbAllowed and isAPIAllowed.
    var friendSuggestions:DataProviderPolicy = DataProviderPolicy.API_ELSE_CASH
    var getInvitedFriends:DataProviderPolicy = DataProviderPolicy.API_ELSE_CASH
    var getStudent:DataProviderPolicy = DataProviderPolicy.API_ELSE_CASH
    var setRelation:DataProviderPolicy = DataProviderPolicy.ONLY_API
    var getReportProblems:DataProviderPolicy = DataProviderPolicy.ONLY_DB
    var report:DataProviderPolicy = DataProviderPolicy.ONLY_API
    var postContacts:DataProviderPolicy = DataProviderPolicy.ONLY_API
    var suggestionsDismiss:DataProviderPolicy = DataProviderPolicy.ONLY_API
    var getStudentAchievements:DataProviderPolicy = DataProviderPolicy.ONLY_DB
    var getStudentBadges:DataProviderPolicy = DataProviderPolicy.IF_DB_ELSE_API
    var getStudentAttributes:DataProviderPolicy = DataProviderPolicy.IF_DB_ELSE_API
    // This and getUserProfile are the only defaults for which maxOld returns 9000 rather than -1.
    var getStudentProfile:DataProviderPolicy = DataProviderPolicy.IF_DB_9_SECOND_ELSE_API_ELSE_DB
    // ONLY_DB_SINGLE_USE, shared with getProfileCustomMessages, makes shouldDelete true and
    // isAPIAllowed false.
    var getChallengeRewards:DataProviderPolicy = DataProviderPolicy.ONLY_DB_SINGLE_USE
    var getDailyQuests:DataProviderPolicy = DataProviderPolicy.DB_THEN_API
    var getFriendQuest:DataProviderPolicy = DataProviderPolicy.DB_THEN_API
    var getLeaderboard:DataProviderPolicy = DataProviderPolicy.DB_THEN_API
    var getLeagues:DataProviderPolicy = DataProviderPolicy.ONLY_DB
    var getQuestItems:DataProviderPolicy = DataProviderPolicy.DB_THEN_API
    var getBadgeItems:DataProviderPolicy = DataProviderPolicy.ONLY_DB
    var getFriendQuestMessageData:DataProviderPolicy = DataProviderPolicy.ONLY_DB
    var getFriendQuestMessageStatus:DataProviderPolicy = DataProviderPolicy.ONLY_DB
    var postFriendQuestMessage:DataProviderPolicy = DataProviderPolicy.ONLY_API
    var getChallenge:DataProviderPolicy = DataProviderPolicy.ONLY_DB
    var getChallengeItems:DataProviderPolicy = DataProviderPolicy.ONLY_DB
    var getStudentRelationshipStatus:DataProviderPolicy = DataProviderPolicy.DB_THEN_API
    var getStudentXpSummaries:DataProviderPolicy = DataProviderPolicy.ONLY_DB
    var getAchievementRewards:DataProviderPolicy = DataProviderPolicy.ONLY_DB
    var getAffiliateRewards:DataProviderPolicy = DataProviderPolicy.ONLY_DB
    var claimReward:DataProviderPolicy = DataProviderPolicy.ONLY_API
    var getUserProfile:DataProviderPolicy = DataProviderPolicy.IF_DB_9_SECOND_ELSE_API_ELSE_DB
    var updateUserProfile:DataProviderPolicy = DataProviderPolicy.ONLY_API
    var uploadUserAvatar:DataProviderPolicy = DataProviderPolicy.ONLY_API
    var deleteUserAvatar:DataProviderPolicy = DataProviderPolicy.ONLY_API
    var getProfileCustomMessages:DataProviderPolicy = DataProviderPolicy.ONLY_DB_SINGLE_USE
    var getProfilePendingVerification:DataProviderPolicy = DataProviderPolicy.DB_THEN_API
    var getStudentFeed:DataProviderPolicy = DataProviderPolicy.API_ELSE_CASH
    var getStudentFeedReaction:DataProviderPolicy = DataProviderPolicy.API_ELSE_CASH
    var postStudentFeedReaction:DataProviderPolicy = DataProviderPolicy.ONLY_API
    var dismissFeed:DataProviderPolicy = DataProviderPolicy.ONLY_API
    var deleteReaction :DataProviderPolicy= DataProviderPolicy.ONLY_API
    var inboxExternalLink :DataProviderPolicy= DataProviderPolicy.DB_THEN_API
    var getOnboarding:DataProviderPolicy = DataProviderPolicy.ONLY_API
    var setOnboardingAnswer :DataProviderPolicy= DataProviderPolicy.ONLY_API

}
