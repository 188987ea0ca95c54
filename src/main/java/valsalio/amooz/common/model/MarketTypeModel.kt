/*
 * Enumerates three app stores plus an UNKNOWN value.
 */
package valsalio.amooz.common.model

enum class MarketTypeModel {
    GOOGLE_PLAY,
    CAFE_BAZAAR,
    MYKET,
    UNKNOWN
}
