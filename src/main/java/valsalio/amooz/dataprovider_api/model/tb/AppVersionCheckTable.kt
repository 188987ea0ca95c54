/*
 * Room entity for the app_version table that implements the BaseCashTable fields with the same
 * defaults as its siblings.
 */
package valsalio.amooz.dataprovider_api.model.tb

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The nullable id with autoGenerate means inserting with id null gets a new key from Room.
 */
@Entity(tableName = "app_version")
data class AppVersionCheckTable (
    @PrimaryKey(autoGenerate = true) override var id: Int? = null,
    override var version: Long=0,
    override var exp: Long=0,
    override var token: String?=null,
    override var data_val: String,
    override var created_at: Long? = -1
): BaseCashTable()
