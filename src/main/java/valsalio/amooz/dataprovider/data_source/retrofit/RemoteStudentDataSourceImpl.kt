/*
 * Adapts student, social and reporting calls to the injected StudentApi, keeping no state beyond
 * it. Most methods forward their arguments unchanged, nulls and paging values included, and return
 * the api's reply. report instead builds a multipart request: each text field becomes a text/plain
 * part keyed by its field name, and each file becomes a part under the shared name attachments.
 * claimReward wraps a bare id in the nested request the api expects. Exceptions from the api are
 * not caught here.
 */
package valsalio.amooz.dataprovider.data_source.retrofit

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import valsalio.amooz.dataprovider.remote.StudentApi
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.StudentRemoteDataSource
import valsalio.amooz.dataprovider_api.model.ChallengesData
import valsalio.amooz.dataprovider_api.model.ChallengesRequest
import valsalio.amooz.dataprovider_api.model.ClaimRewardBaseRequest
import valsalio.amooz.dataprovider_api.model.ClaimRewardRequest
import valsalio.amooz.dataprovider_api.model.StudentBadgeRequest
import valsalio.amooz.dataprovider_api.model.StudentBadgesData
import valsalio.amooz.dataprovider_api.model.StudentData
import valsalio.amooz.dataprovider_api.model.StudentLeaderboardData
import valsalio.amooz.dataprovider_api.model.StudentRequest

/**
 * Retrofit data source for Student.
 */
internal class RemoteStudentDataSourceImpl @Inject constructor(
    private val api: StudentApi,
) : StudentRemoteDataSource {

    /**
     * uid may be null and is forwarded as it is, while data carries the request body.
     */
    override suspend fun getStudent(
        uid: Int?,
        data: StudentRequest,
    ): StudentData = api.getStudent(uid = uid, data = data)

    // The badge endpoint is called without the uid.
    override suspend fun getStudentBadges(
        uid: Int?,
        data: StudentBadgeRequest,
    ): StudentBadgesData = api.getStudentBadge( data = data)


    override suspend fun friendSuggestions(
        page: Int?,
        page_size: Int?,
    ): Any = api.friendSuggestions(page = page, page_size = page_size)

    override suspend fun getInvitedFriends(
        page: Int?,
        page_size: Int?,
    ): Any = api.getInvitedFriends(page = page, page_size = page_size)

    override suspend fun search(
        query: String?,
        page: Int?,
        page_size: Int?,
    ): Any = api.search(query = query, page = page, page_size = page_size)

    /**
     * Here uid and type are strings, unlike the Int uid of getStudent, and all five values reach
     * the api unchanged, nulls included.
     */
    override suspend fun relationships(
        uid: String?,
        type: String?,
        query: String?,
        page: Int?,
        page_size: Int?,
    ): Any = api.relationships(
        uid = uid,
        type = type,
        query = query,
        page = page,
        page_size = page_size
    )

    override suspend fun setRelationships(data: Any?): Any =
        api.setRelationships(data = data)

    override suspend fun report(
        id: Int?,
        type: String,
        title: String,
        details: String,
        userAnswer: String,
        additionalData: String,
        reportedCommentLink: String,
        attachments: List<File>,
    ): Any {

        // Text fields and attachments get different content types, each built once and shared by
        // every part of its kind.
        val textMedia = "text/plain".toMediaTypeOrNull()
        val imageMedia = "image/jpeg".toMediaTypeOrNull()

        // Maps form field names to their bodies, with one part per key.
        val partMap: MutableMap<String, RequestBody> = HashMap()
        // A null id leaves the id field out entirely instead of sending an empty part, and id 7 is
        // sent as the text 7.
        if (id != null) {
            partMap["id"] = id
                .toString()
                .toRequestBody(textMedia)
        }
        partMap["type"] = type
            .toRequestBody(textMedia)
        partMap["title"] = title
            .toRequestBody(textMedia)
        // additionalData is appended to details instead of getting its own field: details Wrong
        // with additionalData q=5 is sent as Wrong \n additionalData: q=5, with a space before the
        // line break.
        partMap["details"] = (details+" \n additionalData: $additionalData")
            .toRequestBody(textMedia)
        userAnswer?.let {
            partMap["student_answer"] =
                userAnswer.toRequestBody(textMedia)
        }
        partMap["reported_comment_link"] =
            reportedCommentLink.toRequestBody(textMedia)

        // Each file becomes one part named attachments that carries its own file name, and every
        // part is labelled image/jpeg whatever its content. Two files therefore give two parts
        // under the same name, and an empty list sends none.
        val attachmentParts: List<MultipartBody.Part> = attachments.filterNotNull().map { file ->
            file.asRequestBody(
                imageMedia
            ).let { requestBody ->
                MultipartBody.Part.createFormData(
                    "attachments",
                    file.name,
                    requestBody
                )
            }
        }

        return api.report(
            data = partMap,
            attachments = attachmentParts
        )
    }

    override suspend fun postContacts(data: Any?): Any =
        api.postContacts(data = data)

    override suspend fun friendSuggestionsDismiss(data: Any?): Any =
        api.friendSuggestionsDismiss(data = data)

    override suspend fun getChallenges(data: ChallengesRequest): ChallengesData =
        api.challenges(data = data)

    override suspend fun studentLeaderboard(): StudentLeaderboardData =
        api.studentLeaderboard()

    override suspend fun postFriendQuestMessage(data: Any?): Any =
        api.postFriendQuestMessage(data = data)

    /**
     * The id is nested twice, so id 12 becomes ClaimRewardRequest(data =
     * ClaimRewardBaseRequest(reward_id = 12)).
     */
    override suspend fun claimReward(id: Int): Any =
        api.claimReward(data = ClaimRewardRequest(data = ClaimRewardBaseRequest(reward_id =id)))
}
