/*
 * Room entity for daily_quests_tb rows, each holding one cached data_val string with version, exp
 * and token metadata.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.Entity
import androidx.room.PrimaryKey
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

/**
 * A null id lets Room assign the key on insert; created_at defaults to -1.
 */
@Entity(tableName = "daily_quests_tb")
data class DailyQuestsTB(
    @PrimaryKey(autoGenerate = true)
    override var id : Int? = null,
    override var version : Long = 0,
    override var exp : Long = 0,
    override var token : String? = null,
    override var data_val : String,
    override var created_at : Long? = -1
): BaseCashTable()
