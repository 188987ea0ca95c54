/*
 * Room entity for explore rows, shaped like the other entities but with an extra updated_at string
 * that is not part of BaseCashTable.
 */
package valsalio.amooz.dataprovider_api.model.tb

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Both indexes are non-unique, so many rows may share a token or a version.
 */
@Entity(
    indices = [Index(value = ["token"], unique = false), Index(value = ["version"], unique = false)]
)
data class ExploreTable (
    @PrimaryKey(autoGenerate = true)
    override var id: Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1L,
    var updated_at: String? = null
) : BaseCashTable()
