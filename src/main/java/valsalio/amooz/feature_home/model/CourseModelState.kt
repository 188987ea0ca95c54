/*
 * The three states a CourseModel can hold in its state field.
 */
package valsalio.amooz.feature_home.model

enum class CourseModelState {
    ACTIVE,
    LOCKED,
    DISABLED
}
