/*
 * Room result pairing a course row with the sync row whose course_id equals its id.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.Embedded
import androidx.room.Relation

data class CourseWithSyncCourseTB(
    @Embedded
    val course: CourseTB,
    @Relation(
        parentColumn = "id",
        entityColumn = "course_id"
    )
    val syncCourse: SyncCourseTB?
)
