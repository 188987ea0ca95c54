/*
 * Builds the home screen's energy model by merging the shop's energy product, the user's energy
 * status and display values the caller has already computed.
 */
package valsalio.amooz.feature_home.mapper

import valsalio.amooz.feature_home.model.EnergyModel
import valsalio.amooz.feature_shop_domain.model.EnergyEntity

/**
 * A missing energy, userEnergy, images or pricing leaves the matching fields null instead of
 * failing. Price, isInfinite and both strings come only from the arguments: nextRefillStr fills
 * timeToRefill and refillStr fills perRefillStr. The rounded and discounted prices still come from
 * pricing.
 */
fun EnergyEntity.toEnergyModel(
    isInfinite: Boolean,
    nextRefillStr: String,
    refillStr: String,
    price: Int,
) = EnergyModel(
    id = userEnergy?.productID,
    thumbnail = energy?.images?.thumbnail,
    wide = energy?.images?.wide,
    infiniteThumbnail = energy?.images?.infiniteThumbnail,
    refillThumbnail = energy?.images?.refillThumbnail,
    name = energy?.title,
    price = price,
    priceRound = energy?.pricing?.priceRound,
    discountedPrice = energy?.pricing?.discountedPrice,
    discountedPriceRound = energy?.pricing?.discountedPriceRound,
    minutesPerRefill = energy?.pricing?.minutesPerRefill,
    perRefillStr = refillStr,
    lastRefillDate = userEnergy?.lastRefillDate,
    nextRefillDate = userEnergy?.nextRefillDate,
    timeToRefill = nextRefillStr,
    maxAmount = energy?.pricing?.maxAmount,
    isInfinite = isInfinite,
    remainingAmount = userEnergy?.remainingAmount,
    remainingDays = userEnergy?.remainingDays,
)
