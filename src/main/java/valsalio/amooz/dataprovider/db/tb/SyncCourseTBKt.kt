/*
 * Converts course sync rows between the Room entity SyncCourseTB and the SyncCourseTable model in
 * both directions. Every field is copied unchanged, and the key is renamed between course_id and
 * id.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.SyncCourseTable

/**
 * Converts each element in order, so an empty list gives an empty list.
 */
fun List<SyncCourseTB>.toSyncCourseTable() = map { syncCourseTB ->
    syncCourseTB.toSyncCourseTable()
}

fun SyncCourseTB.toSyncCourseTable() =
    SyncCourseTable(
        id = course_id,
        currentCourse = currentCourse,
        progress = progress,
        finishDate = finishDate,
        last_study_date = last_study_date,
        isSynced = isSynced,
        did = did,
    )


/**
 * If the model's id is null, inserting the result lets Room generate course_id.
 */
fun SyncCourseTable.toSyncCourseTB() =
    SyncCourseTB(
        course_id = id,
        currentCourse = currentCourse,
        progress = progress,
        finishDate = finishDate,
        last_study_date = last_study_date,
        isSynced = isSynced,
        did = did,
    )
