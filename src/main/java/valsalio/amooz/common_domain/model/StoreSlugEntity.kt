/*
 * Maps a store slug string onto fixed item kinds by case-insensitive name match.
 */
package valsalio.amooz.common_domain.model

enum class StoreSlugEntity {
    BOOSTER,
    STREAK_FREEZE,
    ENERGY,
    GOLD,
    GEM,
    AI,
    NONE;

    companion object {
        /**
         * Underscores must match too: "streak_freeze" gives STREAK_FREEZE, while "streak-freeze",
         * null or unknown text give NONE.
         */
        fun from(slug: String?) =
            when (slug?.lowercase()) {
                BOOSTER.name.lowercase() -> BOOSTER
                STREAK_FREEZE.name.lowercase() -> STREAK_FREEZE
                ENERGY.name.lowercase() -> ENERGY
                GOLD.name.lowercase() -> GOLD
                GEM.name.lowercase() -> GEM
                AI.name.lowercase() -> AI
                else -> NONE
            }
    }
}
