/*
 * Gathers build settings, including version, flavor, API and URL values and feature switches, into
 * one value.
 */
package valsalio.amooz.common_domain

/**
 * Every property is var, so a shared instance can be changed after it is built.
 */
data class AppBuildConfig(
    var DEBUG: Boolean,
    var APPLICATION_ID: String,
    var BUILD_TYPE: String,
    var VERSION_NAME: String,
    var VERSION_CODE: Int,
    var FLAVOR: String,
    var API_KEY: String,
    var CHECK_FOR_DIRECT_PAY_SAFETY: Boolean,
    var ALLOW_SESSION_REPLAY: Boolean,
    var API_TYPE: String,
    var IS_PRODUCTION: Boolean,
    var IS_PRODUCTION_API: Boolean,
    var MARKET: String,
    var BASE_URL: String,
    var SMS_HASH_CODE: String,
    var WEBSITE_ID: String,
    var INVITED_LINK: String,
    var IS_CAFFE: Boolean,
)
