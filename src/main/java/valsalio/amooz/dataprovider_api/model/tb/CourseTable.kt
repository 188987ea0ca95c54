/*
 * Room entity for the "CourseTB" table, holding the shared BaseCashTable fields plus one
 * course-specific timestamp.
 */
package valsalio.amooz.dataprovider_api.model.tb

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * updated_at is the only column not inherited, kept as nullable text, while created_at is a Long
 * defaulting to -1.
 */
@Entity(tableName = "CourseTB")
data class CourseTable (
    @PrimaryKey(autoGenerate = true)
    override var id: Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1,
    var updated_at: String? = null
): BaseCashTable()
