package valsalio.amooz.feature_home_domain.model

/**
 * Only two states exist; ordinals follow declaration order, so reordering changes ordinal
 * comparisons.
 */
enum class CourseEntityState {
    ACTIVE, LOCKED
}
