/*
 * Groups seven string fields and an integer uid into one mutable value.
 */
package valsalio.amooz.grayLog.model

/**
 * Equality and hashing cover all eight var fields, so mutating one changes both.
 */
data class GrayLogExtraData(
    var androidVersion: String,
    var app_name: String,
    var email: String,
    var flavor: String,
    var model: String,
    var phone: String,
    var source: String,
    var uid: Int
)
