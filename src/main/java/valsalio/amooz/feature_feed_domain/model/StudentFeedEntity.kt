/*
 * Gathers one student feed response into its item lists and paging data; every field is nullable,
 * so any section may be absent.
 */
package valsalio.amooz.feature_feed_domain.model

import valsalio.amooz.common_domain.model.Pagination

data class StudentFeedEntity(
    val article: List<ArticleEntity>?,
    val congratulations: List<CongratulationEntity>?,
    val feed: List<FeedEntity>?,
    val inbox: List<InboxEntity>?,
    val pagination: Pagination?,
    val students: List<StudentEntity>?,
    val friendQuestMessage: List<FriendQuestMessageEntity>?,
    val gifts: List<GiftEntity>?,
    val chat: List<InboxEntity>?,
)
