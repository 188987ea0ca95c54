/*
 * Enumerates three breadcrumb levels: main course, sub-course and lesson.
 */
package valsalio.amooz.feature_explore.screen.preview

enum class BreadcrumbClickAbleType {
    MainCourse,
    SubCourse,
    Lesson
}
