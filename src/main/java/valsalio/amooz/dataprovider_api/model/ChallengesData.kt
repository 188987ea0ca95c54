package valsalio.amooz.dataprovider_api.model

/**
 * Groups challenge-related entries into nullable BaseModel lists. The friend quest message status
 * is a single nullable BaseModel, not a list.
 */
data class ChallengesData(
    val daily_quests: List<BaseModel>?,
    val friend_quest: List<BaseModel>?,
    val challenge: List<BaseModel>?,
    val challenge_items: List<BaseModel>?,
    val challenge_rewards: List<BaseModel>?,
    val friend_quest_message_status: BaseModel?
)
