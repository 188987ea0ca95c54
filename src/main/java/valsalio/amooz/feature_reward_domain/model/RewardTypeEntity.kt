/*
 * Lists three reward kinds and maps raw names onto them.
 */
package valsalio.amooz.feature_reward_domain.model

enum class RewardTypeEntity {
    GEM, BOOSTER, STREAK_FREEZE;

    companion object {
        fun from(name: String?): RewardTypeEntity? {
            // Matching ignores case, so "Gem" or "gem" yields GEM; a null or unknown name yields
            // null.
            return when (name?.lowercase()) {
                GEM.name.lowercase() -> GEM
                BOOSTER.name.lowercase() -> BOOSTER
                STREAK_FREEZE.name.lowercase() -> STREAK_FREEZE
                else -> null
            }
        }
    }
}
