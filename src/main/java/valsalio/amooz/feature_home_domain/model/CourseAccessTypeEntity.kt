/*
 * Seven course access kinds; renaming a constant changes its name() and valueOf() string.
 */
package valsalio.amooz.feature_home_domain.model

enum class CourseAccessTypeEntity {
    free,
    freemium,
    preview_before_purchase,
    only_by_purchase,
    member_ship,
    private,
    not_allow_to_access,
}
