/*
 * Carries the app's build configuration as one value object with a property per build constant,
 * covering identity, version, flavor, market, API endpoint and feature switches.
 */
package valsalio.amooz.dataprovider

/**
 * Every property keeps an upper-case constant-style name, hence each PropertyName suppression; all
 * are var, so holders can change them after construction and equals and hashCode follow those
 * changes.
 */
data class AppBuildConfigDP(
    @Suppress("PropertyName") var DEBUG: Boolean,
    @Suppress("PropertyName") var APPLICATION_ID: String,
    @Suppress("PropertyName") var BUILD_TYPE: String,
    @Suppress("PropertyName") var VERSION_NAME: String,
    @Suppress("PropertyName") var VERSION_CODE: Int,
    @Suppress("PropertyName") var FLAVOR: String,
    @Suppress("PropertyName") var API_KEY: String,
    @Suppress("PropertyName") var CHECK_FOR_DIRECT_PAY_SAFETY: Boolean,
    @Suppress("PropertyName") var ALLOW_SESSION_REPLAY: Boolean,
    @Suppress("PropertyName") var API_TYPE: String,
    @Suppress("PropertyName") var IS_PRODUCTION: Boolean,
    @Suppress("PropertyName") var IS_PRODUCTION_API: Boolean,
    @Suppress("PropertyName") var MARKET: String,
    @Suppress("PropertyName") var BASE_URL: String,
    @Suppress("PropertyName") var SMS_HASH_CODE: String,
    @Suppress("PropertyName") var WEBSITE_ID: String,
    @Suppress("PropertyName") var INVITED_LINK: String,
    @Suppress("PropertyName") var IS_CAFFE: Boolean
)
