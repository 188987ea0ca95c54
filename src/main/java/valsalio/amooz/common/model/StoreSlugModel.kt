/*
 * Enum of seven store item slugs, with NONE declared last.
 */
package valsalio.amooz.common.model

enum class StoreSlugModel {
    BOOSTER,
    STREAK_FREEZE,
    ENERGY,
    GOLD,
    GEM,
    AI,
    NONE;
}
