package valsalio.amooz.feature_home_domain.model

/**
 * Ordinals follow declaration order, so reordering changes ordinal comparisons.
 */
enum class CourseEntityState {
    ACTIVE, LOCKED, DISABLED
}
