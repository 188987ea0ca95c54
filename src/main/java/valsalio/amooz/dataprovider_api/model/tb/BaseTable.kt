/*
 * Room entity for the serialization table that holds the same BaseCashTable fields as the other
 * entities.
 */
package valsalio.amooz.dataprovider_api.model.tb

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only data_val is required, and created_at falls back to -1 when it is omitted.
 */
@Entity(tableName = "serialization")
data class BaseTable (
    @PrimaryKey(autoGenerate = true) override var id: Int? = null,
    override var version: Long=0,
    override var exp: Long=0,
    override var token: String?=null,
    override var data_val: String,
    override var created_at: Long? = -1
): BaseCashTable()
