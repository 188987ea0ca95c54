/*
 * Holds one log record that joins device and user details with a captured HTTP exchange. The
 * eleven parameters without defaults must always be passed. The timing, header, size and status
 * fields are mutable, and all of them default to null except isRequestBodyEncoded, which defaults
 * to false.
 */
package valsalio.amooz.grayLog.model

/**
 * As a data class, its equals, hashCode and copy use every constructor parameter, including the
 * var ones, so changing a var alters equality and hash.
 */
data class GrayLogModel(
    val androidVersion: String,
    val app_name: String,
    val email: String,
    val flavor: String,
    val message: String,
    val model: String,
    val phone: String,
    val request: String,
    val response: String,
    val source: String,
    val uid: Int,
    var timestamp:Double? = null,
    var requestDate:Long? = null,
    var responseDate:Long? = null,
    var tookMs:Long? = null,
    var protocol:String? = null,
    var method:String? = null,
    var url:String? = null,
    var requestPayloadSize:Long? = null,
    var requestContentType:String? = null,
    var requestHeaders:String? = null,
    var isRequestBodyEncoded:Boolean = false,
    var responseCode:Int? = null,
    var responseMessage:String? = null,
    var error:String? = null,
    var responsePayloadSize:String? = null,
    var responseContentType:String? = null,
    var responseHeaders:String? = null,
)
