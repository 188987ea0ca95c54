/*
 * Translates the domain market type into the shared presentation enum, one constant to its
 * namesake.
 */
package valsalio.amooz.main.presentation.mapper

import valsalio.amooz.common.model.MarketTypeModel
import valsalio.amooz.common_domain.model.MarketTypeEntity

fun MarketTypeEntity.toMarketTypeModel(): MarketTypeModel {
    // With no else branch this when must cover every constant, so a new MarketTypeEntity value
    // stops compiling until it is mapped here.
    return when (this) {
        MarketTypeEntity.GOOGLE_PLAY -> MarketTypeModel.GOOGLE_PLAY
        MarketTypeEntity.CAFE_BAZAAR -> MarketTypeModel.CAFE_BAZAAR
        MarketTypeEntity.MYKET -> MarketTypeModel.MYKET
        MarketTypeEntity.UNKNOWN -> MarketTypeModel.UNKNOWN
    }
}
