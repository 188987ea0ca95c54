/*
 * Query result that joins a LessonTB to the SyncLessonTB whose lesson_id matches its id, or null
 * if there is none.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.Embedded
import androidx.room.Relation

data class LessonWithSyncLessonTB(
    @Embedded
    val lesson: LessonTB,
    @Relation(
        parentColumn = "id",
        entityColumn = "lesson_id"
    )
    val syncLesson: SyncLessonTB?
)
