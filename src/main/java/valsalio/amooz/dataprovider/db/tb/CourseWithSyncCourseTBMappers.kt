/*
 * Turns Room's course-plus-sync results into CourseWithSyncCourseTable models by converting each
 * embedded part with its own mapper.
 */
@file:JvmName("CourseWithSyncCourseTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.CourseWithSyncCourseTable

fun List<CourseWithSyncCourseTB>.toCourseWithSyncCourseTable(): List<CourseWithSyncCourseTable> {
    return map { it.toCourseWithSyncCourseTable() }
}

/**
 * A course with no matching sync row keeps syncCourseTB null instead of failing.
 */
fun CourseWithSyncCourseTB.toCourseWithSyncCourseTable(): CourseWithSyncCourseTable {
    return CourseWithSyncCourseTable(
        courseTB = course.toCourseTable(),
        syncCourseTB = syncCourse?.toSyncCourseTable()
    )
}
