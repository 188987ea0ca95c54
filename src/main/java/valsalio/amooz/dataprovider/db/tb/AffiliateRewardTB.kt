/*
 * Room entity for the affiliate rewards table, storing the BaseCashTable properties it overrides.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

@Entity(
    tableName = DaoKeys.AFFILIATE_REWARDS,
)
/**
 * A null id lets Room assign one on insert; created_at defaults to -1.
 */
data class AffiliateRewardTB(
    @PrimaryKey(autoGenerate = true)
    override var id: Int? = null,

    override var version: Long = 0,

    override var exp: Long = 0,

    override var token: String? = null,

    override var data_val: String,

    @ColumnInfo(name = "created_at")
    override var created_at: Long? = -1,
) : BaseCashTable()
