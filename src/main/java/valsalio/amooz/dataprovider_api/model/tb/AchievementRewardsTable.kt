/*
 * Room entity for the achievement_rewards table that implements every field declared by
 * BaseCashTable.
 */
package valsalio.amooz.dataprovider_api.model.tb

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * data_val has no default and must be passed, and a null id lets Room generate the key on insert.
 */
@Entity(tableName = "achievement_rewards")
data class AchievementRewardsTable (
    @PrimaryKey(autoGenerate = true) override var id: Int? = null,
    override var version: Long=0,
    override var exp: Long=0,
    override var token: String?=null,
    override var data_val: String,
    override var created_at: Long? = -1
): BaseCashTable()
