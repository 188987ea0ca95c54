/*
 * Defines the Room table row for one recorded HTTP exchange: timings, request and response
 * metadata, headers and bodies stored as strings, plus sync and encoding flags.
 */
package valsalio.amooz.grayLog.db.tb

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column names come from each ColumnInfo, so renaming a Kotlin property leaves the schema
 * unchanged, but renaming a column or adding a field changes the schema. id stays null until
 * insert, when autoGenerate lets SQLite assign it. isSynced and isRequestBodyEncoded default to
 * false, so a new row starts out unsynced. Each column marked index = true (id, the two dates,
 * tookMs, responsePayloadSize) gets its own index.
 */
@Entity
data class HttpTransactionTB(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id", index = true) var id: Long? = null,
    @ColumnInfo(
        name = "is_synced",
    )
    var isSynced: Boolean = false,
    @ColumnInfo(name = "request_date", index = true)
    var requestDate: Long? = null,
    @ColumnInfo(
        name = "response_date", index = true,
    ) var responseDate: Long? = null,
    @ColumnInfo(
        name = "took_ms", index = true,
    ) var tookMs: Long? = null,
    @ColumnInfo(name = "protocol")
    var protocol: String? = null,
    @ColumnInfo(name = "method")
    var method: String? = null,
    @ColumnInfo(name = "url")
    var url: String? = null,
    @ColumnInfo(
        name = "request_payload_size",
    ) var requestPayloadSize: Long? = null,
    @ColumnInfo(name = "request_content_type")
    var requestContentType: String? = null,
    @ColumnInfo(
        name = "request_headers",
    ) var requestHeaders: String? = null,
    @ColumnInfo(name = "request_body")
    var requestBody: String? = null,
    @ColumnInfo(
        name = "is_request_body_encoded",
    ) var isRequestBodyEncoded: Boolean = false,
    @ColumnInfo(name = "response_code")
    var responseCode: Int? = null,
    @ColumnInfo(name = "response_message")
    var responseMessage: String? = null,
    @ColumnInfo(name = "error")
    var error: String? = null,
    @ColumnInfo(
        name = "response_payload_size", index = true,
    ) var responsePayloadSize: String? = null,
    @ColumnInfo(name = "response_content_type")
    var responseContentType: String? = null,
    @ColumnInfo(
        name = "response_headers",
    ) var responseHeaders: String? = null,
    @ColumnInfo(name = "response_body")
    var responseBody: String? = null,
    @ColumnInfo(name = "extra_data_log")
    var extraDataLog: String? = null,
)
