/*
 * Gson payload for one student feed response: each JSON key maps to a list of its own DTO type,
 * and pagination describes the page.
 */
package valsalio.amooz.feature_feed_data.model

import com.google.gson.annotations.SerializedName
import valsalio.amooz.common_domain.model.Pagination

/**
 * Every property is nullable, so an absent key becomes null rather than an empty list; chat reuses
 * InboxDto.
 */
data class StudentFeedDto(
    @SerializedName("article") val article: List<ArticleDto>?,
    @SerializedName("congratulations") val congratulations: List<CongratulationDto>?,
    @SerializedName("feed") val feed: List<FeedDto>?,
    @SerializedName("inbox") val inbox: List<InboxDto>?,
    @SerializedName("chat") val chat: List<InboxDto>?,
    @SerializedName("pagination") val pagination: Pagination?,
    @SerializedName("students") val students: List<StudentDto>?,
    @SerializedName("friend_quest_message") val friendQuestMessage: List<FriendQuestMessageDto>?,
    @SerializedName("gifts") val gifts: List<GiftDto>?
)
