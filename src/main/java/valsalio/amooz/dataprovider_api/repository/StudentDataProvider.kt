/*
 * Declares the data-access contract for students: problem reports, relationships, search,
 * contacts, friend suggestions, badges, attributes, profile, XP, achievements and several kinds of
 * reward. Each generic call takes the caller's Class<T> and wraps its result in DataState<T>. Some
 * reads come as a one-shot suspend call, some as a Flow of DataState values, and some in both
 * forms. Many reads accept an optional Policy, and every method takes a trackTag string.
 */
package valsalio.amooz.dataprovider_api.repository

import java.io.File

import kotlinx.coroutines.flow.Flow

import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.policy.Policy

/**
 * Generics are erased at runtime, so the Class<T> argument is how an implementation knows which
 * type to produce for T.
 */
interface StudentDataProvider {
    suspend fun <T>getReportProblems(
        classOfT: Class<T>,
        trackTag: String
    ):DataState<T>

    /**
     * Only id may be null here; the texts, the reported comment link and the attachment list are
     * non-null types, so callers must supply empty values rather than null.
     */
    suspend fun <T>report(
        classOfT: Class<T>,
        id: Int?,
        type: String,
        title: String,
        details: String,
        userAnswer: String,
        additionalData: String,
        reportedCommentLink: String,
        attachments: List<File>,
        trackTag: String
    ):DataState<T>

    /**
     * Every filter and paging argument is nullable, so a caller may leave any of them unset; uid,
     * type and query narrow the results, and page with page_size picks the slice.
     */
    suspend fun <T>relationships(
        classOfT: Class<T>,
        uid: String?,
        type: String?,
        query: String?,
        page: Int?,
        page_size: Int?,
        trackTag: String
    ):DataState<T>

    suspend fun <T>search(
        classOfT: Class<T>,
        query: String?,
        page: Int?,
        page_size: Int?,
        trackTag: String
    ):DataState<T>

    /**
     * The payload is typed Any?, so the contract itself puts no shape on what gets sent.
     */
    suspend fun <T>setRelationships(
        classOfT: Class<T>,
        data: Any?,
        trackTag: String
    ):DataState<T>

    suspend fun <T>postContacts(
        classOfT: Class<T>,
        data: Any?,
        trackTag: String
    ):DataState<T>

    /**
     * The T : Any bound rules out nullable result types here, while unbounded methods such as
     * setRelationships allow T itself to be nullable.
     */
    suspend fun <T : Any>friendSuggestionsDismiss(
        classOfT: Class<T>,
        data: Any?,
        trackTag: String
    ):DataState<T>

    suspend fun <T>getFriendSuggestions(
        classOfT: Class<T>,
        page: Int?,
        page_size: Int?,
        trackTag: String
    ):DataState<T>

    /**
     * This is not a suspend function, so it can be called outside a coroutine, but states arrive
     * only by collecting the returned Flow.
     */
    fun <T : Any>getStudentBadgesFlow(
        classOfT: Class<T>,
        data: Any?,
        trackTag: String
    ):Flow<DataState<T>>

    /**
     * The parameter is named policy here but dPolicy in getStudentAttributes, so callers that use
     * named arguments must match each name.
     */
    fun <T : Any>getStudentAttributesFlow(
        classOfT: Class<T>,
        studentId: Int,
        trackTag: String,
        policy: Policy? = null
    ):Flow<DataState<T>>

    suspend fun <T>getStudentAttributes(
        classOfT: Class<T>,
        studentId: Int,
        trackTag: String,
        dPolicy: Policy? = null
    ):DataState<T>

    /**
     * Unit return: the caller receives no DataState for this write.
     */
    suspend fun updateStudentAttributes(
        data: Any?,
        studentId: Int,
        trackTag: String
    )

    fun <T>getStudentProfileFlow(
        classOfT: Class<T>,
        studentId: Int,
        trackTag: String,
        policy: Policy? = null
    ):Flow<DataState<T>>

    fun <T : Any>getStudentXpSummariesFlow(
        classOfT: Class<T>,
        studentId: Int,
        trackTag: String,
        policy: Policy? = null,
    ):Flow<DataState<T>>

    suspend fun <T>getStudentXpSummaries(
        classOfT: Class<T>,
        studentId: Int,
        trackTag: String
    ):DataState<T>

    fun <T : Any>getStudentAchievementsFlow(
        classOfT: Class<T>,
        studentId: Int,
        trackTag: String
    ):Flow<DataState<T>>

    suspend fun <T>getStudentAchievements(
        classOfT: Class<T>,
        studentId: Int,
        trackTag: String,
        dPolicy: Policy? = null
    ):DataState<T>

    /**
     * Both the student id and the reward id are required to address a single reward.
     */
    suspend fun <T>getAchievementReward(
        classOfT: Class<T>,
        studentId: Int,
        rewardId: Int,
        trackTag: String
    ):DataState<T>

    /**
     * Deletion returns nothing, unlike the claim methods below, which return a DataState<T>.
     */
    suspend fun deleteAchievementRewards(
        id: Int,
        trackTag: String
    )

    fun <T>getAchievementRewardsFlow(
        classOfT: Class<T>,
        studentId: Int,
        trackTag: String
    ):Flow<DataState<T>>

    /**
     * Claim methods for achievements and challenges bound T to Any, but claimAffiliateReward does
     * not.
     */
    suspend fun <T : Any>claimAchievementReward(
        classOfT: Class<T>,
        id: Int,
        trackTag: String
    ):DataState<T>

    suspend fun <T : Any>claimChallengeReward(
        classOfT: Class<T>,
        id: Int,
        trackTag: String
    ):DataState<T>

    suspend fun <T>claimAffiliateReward(
        classOfT: Class<T>,
        id: Int,
        trackTag: String
    ):DataState<T>

    suspend fun <T>getStudentRelationshipStatus(
        classOfT: Class<T>,
        studentId: Int,
        trackTag: String,
    ):DataState<T>

    /**
     * The default of null is declared on the interface, so implementations inherit it and cannot
     * restate it in their overrides.
     */
    fun <T>getStudentRelationshipStatusFlow(
        classOfT: Class<T>,
        studentId: Int,
        trackTag: String,
        policy: Policy? = null
    ):Flow<DataState<T>>

    suspend fun <T : Any>getAffiliateRewards(
        classOfT: Class<T>,
        trackTag: String,
    ): DataState<T>

    suspend fun <T>getInvitedFriends(
        classOfT: Class<T>,
        page: Int?,
        page_size: Int?,
        trackTag: String,
    ): DataState<T>

    /**
     * This is a plain Boolean answer rather than a DataState, so it carries no loading or error
     * state.
     */
    suspend fun haveAffiliateRewards(
        trackTag: String,
    ): Boolean

    suspend fun deleteAffiliateRewards(
        id: Int,
        trackTag: String
    )

    suspend fun deleteChallengeRewards(
        id: Int,
        trackTag: String
    )
}
