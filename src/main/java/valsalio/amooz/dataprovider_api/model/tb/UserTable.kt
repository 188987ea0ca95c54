/*
 * Cache row extending BaseCashTable with extra did, server and userId fields, all nullable and
 * null by default.
 */
package valsalio.amooz.dataprovider_api.model.tb

/**
 * Only data_val has no default, so every construction must supply it.
 */
data class UserTable(
        override var id: Int? = null,
        var did: Int? = null,
        override var version: Long = 0,
        override var exp: Long = 0,
        override var token: String? = null,
        var server: String? = null,
        var userId: Int? = null,
        override var data_val: String,
        override var created_at: Long? = -1,
) : BaseCashTable()
