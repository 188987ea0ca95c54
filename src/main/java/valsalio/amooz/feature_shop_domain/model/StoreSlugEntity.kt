/*
 * Maps a nullable store slug string to a store item kind, ignoring letter case and falling back to
 * NONE.
 */
package valsalio.amooz.feature_shop_domain.model

enum class StoreSlugEntity {
    BOOSTER,
    STREAK_FREEZE,
    ENERGY,
    GOLD,
    NONE;

    companion object {
        fun from(slug: String?): StoreSlugEntity {
            // A null slug stays null here, so it matches no branch and yields NONE.
            val normalized = slug?.lowercase()

            return when {
                normalized == "BOOSTER".lowercase() -> BOOSTER
                normalized == "STREAK_FREEZE".lowercase() -> STREAK_FREEZE
                normalized == "ENERGY".lowercase() -> ENERGY
                normalized == "GOLD".lowercase() -> GOLD
                else -> NONE
            }
        }
    }
}
