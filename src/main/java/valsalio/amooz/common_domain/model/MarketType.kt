/*
 * Fixed set of app markets, with UNKNOWN as a separate entry.
 */
package valsalio.amooz.common_domain.model

enum class MarketType {
    GOOGLE_PLAY,
    CAFE_BAZAAR,
    MYKET,
    UNKNOWN
}
