/*
 * Converts a stored HTTP transaction row into a GrayLogModel, taking device and user fields from
 * an optional GrayLogExtraData and copying the request and response details across. When the extra
 * data is null, those text fields become empty strings and uid becomes 0.
 */
package valsalio.amooz.grayLog.model

import valsalio.amooz.grayLog.db.tb.HttpTransactionTB

/**
 * Null bodies become empty strings, so request and response are never null in the result, while
 * the other copied transaction fields keep their nulls.
 */
fun HttpTransactionTB.toGrayLogModel(extraDataLog: GrayLogExtraData?): GrayLogModel {
    // timestamp is requestDate divided by 1000 as a Double, so 1500 gives 1.5 and a null
    // requestDate leaves it null; message falls back to the literal "momessage" when
    // responseMessage is null, while responseMessage itself stays null.
    return GrayLogModel(
        androidVersion = extraDataLog?.androidVersion ?: "",
        app_name = extraDataLog?.app_name ?: "",
        email = extraDataLog?.email ?: "",
        flavor = extraDataLog?.flavor ?: "",
        model = extraDataLog?.model ?: "",
        phone = extraDataLog?.phone ?: "",
        source = extraDataLog?.source ?: "",
        uid = extraDataLog?.uid ?: 0,
        request = this.requestBody ?: "",
        response = this.responseBody ?: "",
        message = this.responseMessage ?: "momessage",
        timestamp = this.requestDate?.let { it.toDouble() / 1000 },
        requestDate = this.requestDate,
        responseDate = this.responseDate,
        tookMs = this.tookMs,
        protocol = this.protocol,
        method = this.method,
        url = this.url,
        requestPayloadSize = this.requestPayloadSize,
        requestContentType = this.requestContentType,
        requestHeaders = this.requestHeaders,
        isRequestBodyEncoded = this.isRequestBodyEncoded,
        responseCode = this.responseCode,
        responseMessage = this.responseMessage,
        error = this.error,
        responsePayloadSize = this.responsePayloadSize,
        responseContentType = this.responseContentType,
        responseHeaders = this.responseHeaders
    )
}
