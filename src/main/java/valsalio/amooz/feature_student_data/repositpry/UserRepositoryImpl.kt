package valsalio.amooz.feature_student_data.repositpry

import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_data.mapper.toServerExceptionMessageEntity
import valsalio.amooz.common_data.model.AppSettingsDto
import valsalio.amooz.common_data.model.DailyGoalDto
import valsalio.amooz.common_data.model.ServerExceptionDto
import valsalio.amooz.common_data.model.ServerExceptionMessageDto
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.ServerExceptionMessageEntity
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.repository.SettingsDataProvider
import valsalio.amooz.dataprovider_api.repository.StudentDataProvider
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider
import valsalio.amooz.dataprovider_api.repository.UserProfileDataProvider
import valsalio.amooz.feature_student_data.mapper.toContactDto
import valsalio.amooz.feature_student_data.mapper.toDailyGoalXpEntity
import valsalio.amooz.feature_student_data.mapper.toFriendSuggestionsEntity
import valsalio.amooz.feature_student_data.mapper.toInvitedFriendsEntity
import valsalio.amooz.feature_student_data.mapper.toProfileEntity
import valsalio.amooz.feature_student_data.mapper.toProfilePendingVerificationsEntity
import valsalio.amooz.feature_student_data.mapper.toReportProblemEntity
import valsalio.amooz.feature_student_data.mapper.toStudentBadgeEntity
import valsalio.amooz.feature_student_data.mapper.toStudentRelationshipsPaginationEntity
import valsalio.amooz.feature_student_data.model.FriendSuggestionsDto
import valsalio.amooz.feature_student_data.model.InvitedFriendsDto
import valsalio.amooz.feature_student_data.model.ProfileDto
import valsalio.amooz.feature_student_data.model.ProfilePendingVerificationsDto
import valsalio.amooz.feature_student_data.model.ProfileRequestDto
import valsalio.amooz.feature_student_data.model.RelationshipsBodyDto
import valsalio.amooz.feature_student_data.model.ReportProblemDto
import valsalio.amooz.feature_student_data.model.StudentBadgeDto
import valsalio.amooz.feature_student_data.model.StudentRelationshipsPaginationDto
import valsalio.amooz.feature_student_domain.model.ContactEntity
import valsalio.amooz.feature_student_domain.model.DailyGoalXpEntity
import valsalio.amooz.feature_student_domain.model.FriendSuggestionsEntity
import valsalio.amooz.feature_student_domain.model.InvitedFriendsEntity
import valsalio.amooz.feature_student_domain.model.ProfileEntity
import valsalio.amooz.feature_student_domain.model.ProfilePendingVerificationsEntity
import valsalio.amooz.feature_student_domain.model.RelationshipsBodyEntity
import valsalio.amooz.feature_student_domain.model.ReportProblemEntity
import valsalio.amooz.feature_student_domain.model.StudentBadgeEntity
import valsalio.amooz.feature_student_domain.model.StudentRelationshipsPaginationEntity
import valsalio.amooz.feature_student_domain.repositpry.UserRepository

/**
 * Each method wraps one data-provider call and converts its DataState into a Response. Every call
 * sends getTrackTag(trackTag) as its tag. The casts assume that any non-successful DataState is
 * DataState.Error.
 */
@Singleton
class UserRepositoryImpl @Inject constructor(
    private val apiUser: UserProfileDataProvider,
    private val apiStu: StudentDataProvider,
    private val sync: SyncDataProvider,
    private val sett: SettingsDataProvider,
) : UserRepository {

    override suspend fun getRegisteredUserFlow(trackTag: String): Flow<Response<ProfileEntity>> {
        val flow = apiUser.getRegisteredUserFlow(
            classOfT = ProfileDto::class.java,
            trackTag = getTrackTag(trackTag)
        )
        return flow.map {
            if (it.isSuccessful()) {
                Response.Success((it as DataState.Success).data.toProfileEntity())
            } else {
                (it as DataState.Error).exception.toResponseModelException()
            }
        }
    }

    override suspend fun getRegisteredUser(trackTag: String): Response<ProfileEntity> {
        return apiUser.getRegisteredUser(
            classOfT = ProfileDto::class.java,
            trackTag = getTrackTag(trackTag)
        ).let {
            if (it.isSuccessful()) {
                val data = (it as DataState.Success).data
                Response.Success(data.toProfileEntity())
            } else {
                (it as DataState.Error).exception.toResponseModelException()
            }
        }
    }

    override suspend fun getProfile(trackTag: String): Response<ProfileEntity> {
        return apiUser.getProfile(
            classOfT = ProfileDto::class.java,
            trackTag = getTrackTag(trackTag)
        ).let {
            if (it.isSuccessful()) {
                val data = (it as DataState.Success).data
                Response.Success(data.toProfileEntity())
            } else {
                (it as DataState.Error).exception.toResponseModelException()
            }
        }
    }

    override suspend fun getProfileFlow(justLocal: Boolean, trackTag: String): Flow<Response<ProfileEntity>> {
        val flow = apiUser.getProfileFlow(
            classOfT = ProfileDto::class.java,
            trackTag = getTrackTag(trackTag),
            dPolicy = if (justLocal) DB else null
        )
        return flow.map {
            if (it.isSuccessful()) {
                Response.Success((it as DataState.Success).data.toProfileEntity())
            } else {
                (it as DataState.Error).exception.toResponseModelException()
            }
        }
    }

    override suspend fun getUserCustomMessages(trackTag: String): Flow<Response<List<ServerExceptionMessageEntity>>> {
        val flow = apiUser.getProfileCustomMessagesFlow(
            classOfT = Array<ServerExceptionMessageDto>::class.java,
            trackTag = getTrackTag(trackTag)
        )
        return flow.map {
            if (it.isSuccessful()) {
                // The array from the provider is mapped into a List. An empty array gives Success
                // with an empty list.
                Response.Success((it as DataState.Success).data.map { dto -> dto.toServerExceptionMessageEntity() })
            } else {
                (it as DataState.Error).exception.toResponseModelException()
            }
        }
    }

    override suspend fun getUserPendingVerifications(trackTag: String): Flow<Response<List<ProfilePendingVerificationsEntity>>> {
        val flow = apiUser.getProfilePendingVerificationFlow(
            classOfT = Array<ProfilePendingVerificationsDto>::class.java,
            trackTag = getTrackTag(trackTag)
        )
        return flow.map {
            if (it.isSuccessful()) {
                // The array from the provider is mapped into a List. An empty array gives Success
                // with an empty list.
                Response.Success((it as DataState.Success).data.map { dto -> dto.toProfilePendingVerificationsEntity() })
            } else {
                (it as DataState.Error).exception.toResponseModelException()
            }
        }
    }

    override suspend fun updateUserProfile(
        name: String?,
        username: String?,
        email: String?,
        phone: String?,
        trackTag: String
    ): Response<ProfileEntity> {
        // name is sent as fullname and phone as phoneNumber. All four fields go in every update,
        // so callers must pass the current values of any fields they don't mean to change.
        return apiUser.updateUserProfile(
            classOfT = ProfileDto::class.java,
            trackTag = getTrackTag(trackTag),
            data = ProfileRequestDto(
                email = email,
                fullname = name,
                phoneNumber = phone,
                username = username
            )
        ).let {
            if (it.isSuccessful()) {
                val data = (it as DataState.Success).data
                Response.Success(data.toProfileEntity())
            } else {
                (it as DataState.Error).exception.toResponseModelException()
            }
        }
    }

    override suspend fun uploadUserAvatar(
        avatar: File,
        trackTag: String
    ): Response<List<ServerExceptionMessageEntity>?> {
        return apiUser.uploadAvatar(
            classOfT = ServerExceptionDto::class.java,
            trackTag = getTrackTag(trackTag),
            image = avatar
        ).let {
            if (it.isSuccessful()) {
                val data = (it as DataState.Success).data
                // A null message list becomes an empty list. Null entries inside it are kept as
                // nulls, so [m1, null] maps to [e1, null].
                Response.Success(data.message?.map { it?.toServerExceptionMessageEntity() }?.toList() ?: emptyList()) as Response<List<ServerExceptionMessageEntity>?>
            } else {
                (it as DataState.Error).exception.toResponseModelException()
            }
        }
    }

    override suspend fun removeUserAvatar(trackTag: String): Response<List<ServerExceptionMessageEntity>?> {
        return apiUser.deleteAvatar(
            classOfT = ServerExceptionDto::class.java,
            trackTag = getTrackTag(trackTag)
        ).let {
            if (it.isSuccessful()) {
                val data = (it as DataState.Success).data
                // Same mapping as the avatar upload. A missing message list gives an empty list,
                // and null entries stay null.
                Response.Success(data.message?.map { it?.toServerExceptionMessageEntity() }?.toList() ?: emptyList()) as Response<List<ServerExceptionMessageEntity>?>
            } else {
                (it as DataState.Error).exception.toResponseModelException()
            }
        }
    }

    override suspend fun getUserGainedXps(trackTag: String): Response<List<DailyGoalXpEntity>?> {
        // This is the one method here that catches thrown exceptions instead of reading a
        // DataState. A null experience list yields Success carrying null, not an error.
        return try {
            Response.Success(
                sync.getExperienceList(
                    trackTag = getTrackTag(trackTag)
                )?.toDailyGoalXpEntity()
            )
        } catch (e: Exception) {
            e.toResponseModelException()
        }
    }

    /**
     * This is not a suspend function. The tag is computed when the flow is built, but the provider
     * is only consumed when the flow is collected.
     */
    override fun getUserGainedXpsFlow(trackTag: String): Flow<Response<List<DailyGoalXpEntity>>> {
        val flow = sync.getExperienceListFlow(
            trackTag = getTrackTag(trackTag)
        )
        return flow.map {
            if (it.isSuccessful()) {
                Response.Success((it as DataState.Success).data.toDailyGoalXpEntity())
            } else {
                (it as DataState.Error).exception.toResponseModelException()
            }
        }
    }

    override fun getUserDailyGolFlow(trackTag: String): Flow<Response<Int>> {
        // combine emits nothing until both the goals flow and the settings flow have emitted once,
        // then re-emits whenever either one emits. If both are in error, the daily goals error is
        // the one reported.
        return combine(
            sett.getDailyGoalsListFlow(Array<DailyGoalDto>::class.java, getTrackTag(trackTag)),
            sett.getSettingsFlow(AppSettingsDto::class.java, getTrackTag(trackTag))
        ) { dailyGoals, settings ->
            // The selected goal comes from the settings, its xp from the goals list
            if (dailyGoals.isSuccessful() && settings.isSuccessful()) {
                val selectedGoal = (settings as DataState.Success).data?.daily_goal_xp
                val xp = (dailyGoals as DataState.Success).data?.firstOrNull { it.slug == selectedGoal }?.daily_goal_xp
                Response.Success(xp ?: 0)
            } else if (!dailyGoals.isSuccessful()) {
                (dailyGoals as DataState.Error).exception.toResponseModelException()
            } else {
                (settings as DataState.Error).exception.toResponseModelException()
            }
        }
    }

    override suspend fun getUserFriendSuggestions(page: Int, pageSize: Int, trackTag: String): Response<FriendSuggestionsEntity> {
        return apiStu.getFriendSuggestions(
            classOfT = FriendSuggestionsDto::class.java,
            page = page,
            page_size = pageSize,
            trackTag = getTrackTag(trackTag)
        ).let {
            if (it.isSuccessful()) {
                Response.Success((it as DataState.Success).data.toFriendSuggestionsEntity())
            } else (it as DataState.Error).exception.toResponseModelException()
        }
    }

    override suspend fun getInvitedFriends(page: Int, pageSize: Int, trackTag: String): Response<InvitedFriendsEntity> {
        return apiStu.getInvitedFriends(
            classOfT = InvitedFriendsDto::class.java,
            page = page,
            page_size = pageSize,
            trackTag = getTrackTag(trackTag)
        ).let {
            if (it.isSuccessful()) {
                Response.Success((it as DataState.Success).data.toInvitedFriendsEntity())
            } else (it as DataState.Error).exception.toResponseModelException()
        }
    }

    override suspend fun getStudentsRelationships(
        uid: String,
        type: String,
        query: String,
        page: Int,
        pageSize: Int,
        trackTag: String
    ): Response<StudentRelationshipsPaginationEntity> {
        return apiStu.relationships(
            classOfT = StudentRelationshipsPaginationDto::class.java,
            type = type,
            uid = uid,
            query = query,
            page = page,
            page_size = pageSize,
            trackTag = getTrackTag(trackTag)
        ).let {
            if (it.isSuccessful()) {
                // uid, type and query are forwarded unchanged. Paging is left to the provider
                // through page and pageSize.
                Response.Success((it as DataState.Success).data.toStudentRelationshipsPaginationEntity())
            } else (it as DataState.Error).exception.toResponseModelException()
        }
    }

    /**
     * This result is returned as a plain Boolean with no Response wrapping, so provider failures
     * are not mapped to an error response here.
     */
    override suspend fun haveAffiliateRewards(trackTag: String): Boolean {
        return apiStu.haveAffiliateRewards(
            trackTag = getTrackTag(trackTag)
        )
    }

    override suspend fun searchUserFriendSuggestions(query: String, page: Int, pageSize: Int, trackTag: String): Response<FriendSuggestionsEntity> {
        // query is sent as q. Paging works the same way as for the unfiltered friend suggestions.
        return apiStu.search(
            classOfT = FriendSuggestionsDto::class.java,
            query = query,
            page = page,
            page_size = pageSize,
            trackTag = getTrackTag(trackTag)
        ).let {
            if (it.isSuccessful()) {
                Response.Success((it as DataState.Success).data.toFriendSuggestionsEntity())
            } else (it as DataState.Error).exception.toResponseModelException()
        }
    }

    override suspend fun postContacts(contacts: List<ContactEntity>, trackTag: String): Response<ServerExceptionMessageEntity?> {
        return apiStu.postContacts(
            classOfT = Array<ServerExceptionMessageDto>::class.java,
            data = contacts.toContactDto(),
            trackTag = getTrackTag(trackTag)
        ).let {
            if (it.isSuccessful()) {
                // Only the first returned message is kept. An empty array gives Success(null).
                Response.Success((it as DataState.Success).data.firstOrNull()?.toServerExceptionMessageEntity())
            } else (it as DataState.Error).exception.toResponseModelException()
        }
    }

    override suspend fun friendSuggestionsDismiss(uId: Int?, trackTag: String): Response<ServerExceptionMessageEntity?> {
        return apiStu.friendSuggestionsDismiss(
            classOfT = Array<ServerExceptionMessageDto>::class.java,
            data = RelationshipsBodyDto(
                uId = uId
            ),
            trackTag = getTrackTag(trackTag)
        ).let {
            if (it.isSuccessful()) {
                // Only the first returned message is kept, and an empty array gives Success(null).
                // A null uId is passed through unchanged.
                Response.Success((it as DataState.Success).data.firstOrNull()?.toServerExceptionMessageEntity())
            } else (it as DataState.Error).exception.toResponseModelException()
        }
    }

    override suspend fun setRelationships(
        body: RelationshipsBodyEntity,
        trackTag: String
    ): Response<ServerExceptionMessageEntity?> {
        return apiStu.setRelationships(
            classOfT = Array<ServerExceptionMessageDto>::class.java,
            data = RelationshipsBodyDto(
                uId = body.uId,
                type = body.type
            ),
            trackTag = getTrackTag(trackTag)
        ).let {
            if (it.isSuccessful()) {
                // Only the first returned message is kept. An empty array gives Success(null).
                Response.Success((it as DataState.Success).data.firstOrNull()?.toServerExceptionMessageEntity())
            } else (it as DataState.Error).exception.toResponseModelException()
        }
    }

    override suspend fun getReportProblems(trackTag: String): Response<List<ReportProblemEntity>> {
        return apiStu.getReportProblems(
            classOfT = Array<ReportProblemDto>::class.java,
            trackTag = getTrackTag(trackTag)
        ).let {
            if (it.isSuccessful()) {
                // An empty array of problems gives Success with an empty list.
                Response.Success((it as DataState.Success).data.map { it.toReportProblemEntity() })
            } else (it as DataState.Error).exception.toResponseModelException()
        }
    }

    override suspend fun report(
        id: Int?,
        type: String,
        title: String,
        details: String,
        userAnswer: String,
        additionalData: String,
        screenShots: List<File>,
        trackTag: String
    ): Response<ServerExceptionMessageEntity?> {
        // The id may be null. reportedCommentLink is always sent as an empty string, whatever the other
        // arguments are.
        return apiStu.report(
            classOfT = Array<ServerExceptionMessageDto>::class.java,
            id = id,
            type = type,
            title = title,
            details = details,
            userAnswer = userAnswer,
            additionalData = additionalData,
            reportedCommentLink = "",
            attachments = screenShots,
            trackTag = getTrackTag(trackTag)
        ).let {
            if (it.isSuccessful()) {
                // Only the first returned message is kept. An empty array gives Success(null).
                Response.Success((it as DataState.Success).data.firstOrNull()?.toServerExceptionMessageEntity())
            } else (it as DataState.Error).exception.toResponseModelException()
        }
    }

    override fun getStudentBadgesFlow(id: Int, trackTag: String): Flow<Response<List<StudentBadgeEntity>>> {
        return apiStu.getStudentBadgesFlow(
            classOfT = Array<StudentBadgeDto>::class.java,
            data = id,
            trackTag = getTrackTag(trackTag)
        ).map {
            if (it.isSuccessful()) {
                // The badges of the given student id are mapped one to one. An empty array gives
                // an empty list.
                Response.Success((it as DataState.Success).data.map { dto -> dto.toStudentBadgeEntity() })
            } else {
                (it as DataState.Error).exception.toResponseModelException()
            }
        }
    }
}
