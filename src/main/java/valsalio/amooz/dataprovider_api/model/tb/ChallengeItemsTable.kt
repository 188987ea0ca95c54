/*
 * Room entity for the challenge_items table that implements each BaseCashTable field with mutable
 * defaults.
 */
package valsalio.amooz.dataprovider_api.model.tb

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id null makes Room assign one on insert, while data_val must always be given.
 */
@Entity(tableName = "challenge_items")
data class ChallengeItemsTable (
    @PrimaryKey(autoGenerate = true) override var id: Int? = null,
    override var version: Long=0,
    override var exp: Long=0,
    override var token: String?=null,
    override var data_val: String,
    override var created_at: Long? = -1
): BaseCashTable()
