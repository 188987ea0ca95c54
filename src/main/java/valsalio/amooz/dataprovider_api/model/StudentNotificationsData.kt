/*
 * Groups notification-related collections into one data class; every field is nullable, so any
 * section may be absent.
 */
package valsalio.amooz.dataprovider_api.model

/**
 * Each list entry is wrapped in BaseGenericModel, except leagues, where a single BaseGenericModel
 * wraps the whole List of StudentLeague.
 */
data class StudentNotificationsData(
    val notifications: List<BaseGenericModel<StudentNotification>>?,
    val students: List<BaseGenericModel<Student>>?,
    val follow: List<BaseGenericModel<StudentFollow>>?,
    val quest_item: List<BaseGenericModel<StudentQuest>>?,
    val friend_quest: List<BaseGenericModel<StudentFriendQuest>>?,
    val friend_quest_message: List<BaseGenericModel<StudentFriendQuestMessage>>?,
    val gifts: List<BaseGenericModel<StudentNotificationGift>>?,
    val inbox: List<BaseGenericModel<StudentNotificationInbox>>?,
    val leagues: BaseGenericModel<List<StudentLeague>>?,
    val student_leaderboard: List<BaseGenericModel<StudentLeaderboard>>?,
)
