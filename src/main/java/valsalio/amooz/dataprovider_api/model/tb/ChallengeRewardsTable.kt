/*
 * Room entity that stores one challenge reward per row in the "rewards" table, using the fields
 * inherited from BaseCashTable.
 */
package valsalio.amooz.dataprovider_api.model.tb

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "rewards")
data class ChallengeRewardsTable(
    @PrimaryKey(autoGenerate = true)
    override var id: Int? = null,
    override var version: Long = 0L,
    override var exp: Long = 0L,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1L
): BaseCashTable()
