/*
 * Room entity that stores one challenge per row in the "challenge" table, using the fields
 * inherited from BaseCashTable.
 */
package valsalio.amooz.dataprovider_api.model.tb

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * created_at starts at -1 unless set, and id stays null until Room generates it on insert.
 */
@Entity(tableName = "challenge")
data class ChallengeTable(
    @PrimaryKey(autoGenerate = true)
    override var id: Int? = null,
    override var version: Long = 0L,
    override var exp: Long = 0L,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1L
): BaseCashTable()
