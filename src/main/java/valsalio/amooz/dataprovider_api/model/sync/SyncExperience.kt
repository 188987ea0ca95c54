/*
 * Holds one experience entry; date is a String, frozen is a Boolean, and every other field is an
 * Int.
 */
package valsalio.amooz.dataprovider_api.model.sync

data class SyncExperience(
    val daily_goal_xp: Int,
    val date: String,
    val did: Int,
    val frozen: Boolean,
    val gained_xp: Int
)
