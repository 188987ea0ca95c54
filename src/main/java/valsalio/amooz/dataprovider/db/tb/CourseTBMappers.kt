/*
 * Converts CourseTB rows, alone or as a list, into CourseTable models by passing the six cached
 * fields positionally.
 */
@file:JvmName("CourseTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.CourseTable

fun List<CourseTB>.toCourseTable(): List<CourseTable> {
    return map { it.toCourseTable() }
}

fun CourseTB.toCourseTable(): CourseTable {
    return CourseTable(
        id, version, exp, token, data_val, created_at
    )
}
