/*
 * Looks up a reward object by exact, case-sensitive type string, so "Gem" or null yields null.
 */
package valsalio.amooz.common_domain.model

/**
 * Because type is mutable, getRewardType compares against each object's current value.
 */
sealed class RewardType(var type: String) {
    object Booster : RewardType("booster")
    object Gem : RewardType("gem")
    object Streak : RewardType("streak_freeze")

    companion object {
        fun getRewardType(type: String?): RewardType? {
            return when (type) {
                Gem.type -> Gem
                Booster.type -> Booster
                Streak.type -> Streak
                else -> null
            }
        }
    }
}
