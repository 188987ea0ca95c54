/*
 * Declares course difficulty levels, whose ordinals run easy to intense.
 */
package valsalio.amooz.feature_home_domain.model

enum class CourseHardnessEntity {
    easy, medium, hard, intense
}
