/*
 * Maps store data into gift card models and turns prices into gem counts by dividing by one gem
 * exchange value, which the store-level walk passes down to the item and variation mappers.
 */
package valsalio.amooz.feature_shop.mapper

import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common.model.StoreTypeModel
import valsalio.amooz.common_domain.extension.roundToNearestThousand
import valsalio.amooz.feature_shop.model.GiftCardModel
import valsalio.amooz.feature_shop.model.Subscription
import valsalio.amooz.feature_shop.model.store.PurchaseAblesModel
import valsalio.amooz.feature_shop.model.store.StoreModel
import valsalio.amooz.feature_shop.model.store.VariationModel

internal fun StoreModel.toGiftCardModel(): List<GiftCardModel> = buildList {
    // Falls back to 100 when the metadata or its exchange value is absent.
    val gemExchangeValue = metaData?.gemExchangeValue ?: 100
    purchasableBundle?.forEach { bundle ->
        bundle.containers?.forEach { container ->
            container?.purchaseAbles?.forEach {purchaseAble->
                if (purchaseAble?.type != null && purchaseAble.type != StoreTypeModel.GEM) {
                    add(purchaseAble.toGiftCardModel(gemExchangeValue))
                }
            }
        }
    }
}

internal fun PurchaseAblesModel.toGiftCardModel(gemExchangeValue: Int): GiftCardModel = GiftCardModel(
    productID = id,
    title = title,
    description = description,
    subscriptions = pricing?.variations?.mapToImmutable { it.toSubscription(gemExchangeValue) } ?: persistentListOf(),
    gems = (pricing?.discountedPriceRound ?: pricing?.price ?: 0) / gemExchangeValue,
    backgroundGradiantPrimaryLight = theming?.backgroundGradiantPrimaryLight,
    backgroundGradiantPrimaryDark = theming?.backgroundGradiantPrimaryDark,
    backgroundGradiantSecondaryLight = theming?.backgroundGradiantSecondaryLight,
    backgroundGradiantSecondaryDark = theming?.backgroundGradiantSecondaryDark,
    textColorLight = theming?.textColorLight,
    textColorDark = theming?.textColorDark,
    textColorButtonLight = button?.textColorLight,
    textColorButtonDark = button?.textColorDark,
    backGroundButtonLight = button?.backGroundColorLight,
    backGroundButtonDark = button?.backGroundColorDark,
    thumbnail = images?.thumbnail
)

/**
 * A null variation maps to a null id, an empty title and 0 gems.
 */
internal fun VariationModel?.toSubscription(gemExchangeValue: Int): Subscription = Subscription(
    variationId = this?.id,
    title = this?.title.orEmpty(),
    gems = ((this?.discountedPrice?.toDouble() ?:
    this?.price?.toDouble())?.roundToNearestThousand() ?: 0) / gemExchangeValue * (this?.duration ?: 1)
)
