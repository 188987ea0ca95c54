/*
 * Parses a store slug string case-insensitively into an enum constant, falling back to NONE rather
 * than null.
 */
package valsalio.amooz.common_domain.model

enum class StoreSlug {
    BOOSTER,
    STREAK_FREEZE,
    ENERGY,
    GOLD,
    NONE;

    companion object {
        /**
         * "streak_freeze" matches STREAK_FREEZE, while null or "streak-freeze" becomes NONE.
         */
        fun from(slug: String?): StoreSlug {
            return when (slug?.lowercase()) {
                BOOSTER.name.lowercase() -> BOOSTER
                STREAK_FREEZE.name.lowercase() -> STREAK_FREEZE
                ENERGY.name.lowercase() -> ENERGY
                GOLD.name.lowercase() -> GOLD
                else -> NONE
            }
        }
    }
}
