/*
 * Lists the seven access types that CourseModel stores in its access_type field.
 */
package valsalio.amooz.feature_home.model

enum class CourseAccessTypeModel {
    FREE,
    FREEMIUM,
    PREVIEW_BEFORE_PURCHASE,
    ONLY_BY_PURCHASE,
    MEMBER_SHIP,
    PRIVATE,
    NOT_ALLOW_TO_ACCESS
}
