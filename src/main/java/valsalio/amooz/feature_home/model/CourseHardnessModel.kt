/*
 * Four difficulty values, declared EASY to INTENSE, stored in CourseModel's hardness field.
 */
package valsalio.amooz.feature_home.model

enum class CourseHardnessModel {
    EASY,
    MEDIUM,
    HARD,
    INTENSE
}
