/*
 * Room query result that pairs one course row with its sync record, loaded together.
 */
package valsalio.amooz.dataprovider_api.model.tb

import androidx.room.Embedded
import androidx.room.Relation

/**
 * syncCourseTB holds the SyncCourseTable row whose subCourse_Id equals the course id, or null when
 * none matches.
 */
data class CourseWithSyncCourseTable(
    @Embedded val courseTB: CourseTable,
    @Relation(parentColumn = "id", entityColumn = "subCourse_Id", entity = SyncCourseTable::class)
    val syncCourseTB: SyncCourseTable?,
)
