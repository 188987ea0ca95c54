/*
 * Names each activity kind that can earn a reward as a singleton object with a fixed lowercase
 * string in name.
 */
package valsalio.amooz.common_domain.model

sealed class ActivityTypeReward(val name: String) {
    object StreakMaintain : ActivityTypeReward("streak_maintain")
    object DailQuest : ActivityTypeReward("dail_quest")
    object FriendQuest : ActivityTypeReward("friend_quest")
    object Achievement : ActivityTypeReward("achievement")
    object League : ActivityTypeReward("league")
    object Affiliate : ActivityTypeReward("affiliate")
}
