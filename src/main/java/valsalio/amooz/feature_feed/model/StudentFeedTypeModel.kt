/*
 * Lists the kinds of entry a student feed can hold.
 */
package valsalio.amooz.feature_feed.model

enum class StudentFeedTypeModel {
    INBOX,
    ARTICLE,
    CONGRATULATION,
    FOLLOW,
    FRIEND_QUEST_MESSAGE,
    GIFT,
    CHAT,
}
