/*
 * Enumerates app store markets, plus an UNKNOWN value for none of these.
 */
package valsalio.amooz.common_domain.model

enum class MarketTypeEntity() {
    GOOGLE_PLAY,
    CAFE_BAZAAR,
    MYKET,
    UNKNOWN
}
