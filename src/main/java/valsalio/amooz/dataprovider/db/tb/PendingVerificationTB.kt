/*
 * Defines the Room entity for pending verification records, using BaseCashTable's fields.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

/**
 * Stored in pending_verification_tb. Leaving id null lets Room auto-generate the key on insert,
 * and version and exp default to 0.
 */
@Entity(tableName = "pending_verification_tb")
@Keep
data class PendingVerificationTB (
    @PrimaryKey(autoGenerate = true)
    override var id: Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1
) : BaseCashTable()
