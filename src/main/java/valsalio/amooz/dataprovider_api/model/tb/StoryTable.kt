/*
 * Room entity for stories; only data_val lacks a default, so each new row must supply it.
 */
package valsalio.amooz.dataprovider_api.model.tb

import androidx.room.Entity

@Entity
data class StoryTable(
    override var id: Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1L
) : BaseCashTable()
