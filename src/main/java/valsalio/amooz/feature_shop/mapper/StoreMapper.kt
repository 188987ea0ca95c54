/*
 * Converts the shop's domain entities into the presentation models the store screens use, and
 * converts payment requests both ways between PaymentRequestModel, TransactionRequest and
 * PaymentRequestEntity. The store tree is mapped top-down: AnalyzedStoreEntity becomes StoreModel,
 * each bundle becomes PurchasableBundleModel, each container becomes ContainerModel, and each
 * purchasable becomes PurchasesAblesModel together with its per-item ownership and discount data.
 * Nested objects and lists that are null stay null rather than becoming empty. Slug and type enums
 * are translated branch by branch with when expressions. The functions keep no state, so they can
 * be called in any order.
 */
package valsalio.amooz.feature_shop.mapper

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common.extension.mapToImmutableNotNull
import valsalio.amooz.common.model.StoreSlugModel
import valsalio.amooz.common.model.StoreTypeModel
import valsalio.amooz.common.model.TransactionRequest
import valsalio.amooz.common_domain.extension.formatDecimalSeparator
import valsalio.amooz.common_domain.model.StoreSlugEntity
import valsalio.amooz.common_domain.model.StoreTypeEntity
import valsalio.amooz.feature_shop.model.store.ContainerModel
import valsalio.amooz.feature_shop.model.store.DetailedDescriptionListModel
import valsalio.amooz.feature_shop.model.store.DiscountModel
import valsalio.amooz.feature_shop.model.store.PricingModel
import valsalio.amooz.feature_shop.model.store.PurchasableBundleModel
import valsalio.amooz.feature_shop.model.store.PurchaseAbleButtonModel
import valsalio.amooz.feature_shop.model.store.PurchaseAbleDiscountModel
import valsalio.amooz.feature_shop.model.store.PurchaseAbleImageModel
import valsalio.amooz.feature_shop.model.store.PurchaseAblesModel
import valsalio.amooz.feature_shop.model.store.PurchaseProductModel
import valsalio.amooz.feature_shop.model.store.ShopMetaDataModel
import valsalio.amooz.feature_shop.model.store.StoreModel
import valsalio.amooz.feature_shop.model.store.ThemingModel
import valsalio.amooz.feature_shop.model.store.VariationModel
import valsalio.amooz.feature_shop.model.store.payment.CheckoutDetailModel
import valsalio.amooz.feature_shop.model.store.payment.CheckoutModel
import valsalio.amooz.feature_shop.model.store.payment.FinalPurchaseModel
import valsalio.amooz.feature_shop.model.store.payment.FinalPurchaseProductModel
import valsalio.amooz.feature_shop.model.store.payment.PaymentRequestModel
import valsalio.amooz.feature_shop.model.store.payment.PurchaseModel
import valsalio.amooz.feature_shop_domain.model.DetailedDescriptionListEntity
import valsalio.amooz.feature_shop_domain.model.DiscountEntity
import valsalio.amooz.feature_shop_domain.model.PricingEntity
import valsalio.amooz.feature_shop_domain.model.PurchaseAbleButtonEntity
import valsalio.amooz.feature_shop_domain.model.PurchaseAbleDiscountEntity
import valsalio.amooz.feature_shop_domain.model.PurchaseAbleImageEntity
import valsalio.amooz.feature_shop_domain.model.PurchaseAblesEntity
import valsalio.amooz.feature_shop_domain.model.PurchaseProductEntity
import valsalio.amooz.feature_shop_domain.model.ShopMetaDataEntity
import valsalio.amooz.feature_shop_domain.model.ThemingEntity
import valsalio.amooz.feature_shop_domain.model.VariationEntity
import valsalio.amooz.feature_shop_domain.model.analyzedStore.AnalyzedContainerEntity
import valsalio.amooz.feature_shop_domain.model.analyzedStore.AnalyzedPurchasableBundleEntity
import valsalio.amooz.feature_shop_domain.model.analyzedStore.AnalyzedStoreEntity
import valsalio.amooz.feature_shop_domain.model.payment.CheckoutDetailEntity
import valsalio.amooz.feature_shop_domain.model.payment.CheckoutEntity
import valsalio.amooz.feature_shop_domain.model.payment.FinalPurchaseEntity
import valsalio.amooz.feature_shop_domain.model.payment.PaymentRequestEntity
import valsalio.amooz.feature_shop_domain.model.payment.PurchaseEntity

/**
 * The root of the store mapping. A null metaData or purchasableBundle passes through as null, and
 * each bundle is converted by toAnalyzedPurchasableBundleModel, which in turn maps its containers.
 */
internal fun AnalyzedStoreEntity.toAnalyzedStoreModel() = StoreModel(
    metaData = metaData?.toShopMetaDataModel(),
    purchasableBundle = purchasableBundle?.mapToImmutable { it.toAnalyzedPurchasableBundleModel() }
)
internal fun ShopMetaDataEntity.toShopMetaDataModel() = ShopMetaDataModel(
    id = id,
    gemExchangeValue = gemExchangeValue
)
/**
 * A null containers list stays null. Each container goes through toAnalyzedContainerModel, which
 * is where the container's entries are joined with their discount and ownership data.
 */
fun AnalyzedPurchasableBundleEntity.toAnalyzedPurchasableBundleModel() = PurchasableBundleModel(
    purchasableBundleID = purchasableBundleID,
    containers = containers?.mapToImmutable{it.toAnalyzedContainerModel()}
)
/**
 * An entry with a null purchaseAble is dropped, since the model's list holds no null items.
 */
fun AnalyzedContainerEntity.toAnalyzedContainerModel() = ContainerModel(
    title = title,
    isKnown = isKnown,
    purchaseAbles = analyzedPurchaseAbles?.mapToImmutableNotNull{it.purchaseAble?.toPurchaseAbleModel(
        isProductDiscounted = it.isProductDiscounted,
        doIHaveThisProduct = it.doIHaveThisProduct
    )}
)
/**
 * Copies the discount field for field. toPurchaseAbleModel uses it for the isProductDiscounted
 * argument, not for the purchasable's own discount field.
 */
fun DiscountEntity.toDiscountModel(): DiscountModel {
    return DiscountModel(
        discountPercentage = discountPercentage,
        expiryDate = expiryDate,
        expiryDateInDays = expiryDateInDays,
        expiryDateInHours = expiryDateInHours,
        expiryDateInMinutes = expiryDateInMinutes,
        discountID = discountID
    )
}
/**
 * Copies the owned-product record field for field, so the model keeps the same remaining amount
 * and remaining days as the entity.
 */
fun PurchaseProductEntity.toPurchaseProductsModel(): PurchaseProductModel {
    return PurchaseProductModel(
        expiryDate = expiryDate,
        productID = productID,
        remainingAmount = remainingAmount,
        remainingDays = remainingDays
    )
}

/**
 * isProductDiscounted and doIHaveThisProduct are taken as arguments because they come from the
 * container's analyzed entry and not from the purchasable itself. Each is mapped only when it is
 * non-null. The purchasable's own discount field is a separate value that becomes a
 * PurchaseAbleDiscountModel. Every nested object (button, images, pricing, theming) is converted
 * only when present, otherwise it is null.
 */
fun PurchaseAblesEntity.toPurchaseAbleModel(
    isProductDiscounted: DiscountEntity?,
    doIHaveThisProduct: PurchaseProductEntity?,
) = PurchaseAblesModel(
    id = id,
    button = button?.toPurchaseAbleButtonModel(),
    description = description,
    detailedDescriptionList = detailedDescriptionList?.toDetailedDescriptionListModel(),
    subscriptionBundle = subscriptionBundle,
    purchasables = purchasables,
    discount = discount?.toPurchaseAbleDiscountModel(),
    images = images?.toPurchaseAbleImageModel(),
    pricing = pricing?.toPricingModel(),
    slogan = slogan,
    slug = when (slug) {
        // This when has no else branch, so adding a constant to StoreSlugEntity stops it compiling
        // until a branch is added. The same table is repeated in toFinalPurchaseModel, and both
        // must list the same pairs.
        null -> null
        StoreSlugEntity.BOOSTER -> StoreSlugModel.BOOSTER
        StoreSlugEntity.STREAK_FREEZE -> StoreSlugModel.STREAK_FREEZE
        StoreSlugEntity.ENERGY -> StoreSlugModel.ENERGY
        StoreSlugEntity.GOLD -> StoreSlugModel.GOLD
        StoreSlugEntity.GEM -> StoreSlugModel.GEM
        StoreSlugEntity.AI -> StoreSlugModel.AI
        StoreSlugEntity.NONE -> StoreSlugModel.NONE
    },
    theming = theming?.toThemingModel(),
    title = title,
    type = when (type) {
        null -> null
        StoreTypeEntity.SUBSCRIPTION -> StoreTypeModel.SUBSCRIPTION
        StoreTypeEntity.CONSUMABLE -> StoreTypeModel.CONSUMABLE
        // ONE_TIME_2 maps to ONE_TIME. It is the only pair in this table whose names differ, so a
        // name-based lookup would not work here.
        StoreTypeEntity.ONE_TIME_2 -> StoreTypeModel.ONE_TIME
        StoreTypeEntity.TRANSIENT -> StoreTypeModel.TRANSIENT
        StoreTypeEntity.GEM -> StoreTypeModel.GEM
        StoreTypeEntity.ENERGY -> StoreTypeModel.ENERGY
    },
    doIHaveThisProduct = doIHaveThisProduct?.toPurchaseProductsModel(),
    isProductDiscounted = isProductDiscounted?.toDiscountModel()
)

fun PurchaseAbleButtonEntity.toPurchaseAbleButtonModel() = PurchaseAbleButtonModel(
    backGroundColorDark = backGroundColorDark,
    backGroundColorLight = backGroundColorLight,
    textColorDark = textColorDark,
    textColorLight = textColorLight,
    purchaseLabel = purchaseLabel,
    repurchaseLabel = repurchaseLabel
)
/**
 * Builds one DetailedDescriptionListModel from each entry's subtitle, thumbnail and title. An
 * empty list gives an empty ImmutableList.
 */
fun List<DetailedDescriptionListEntity>.toDetailedDescriptionListModel(): ImmutableList<DetailedDescriptionListModel> {
    return mapToImmutable {
        DetailedDescriptionListModel(
            subtitle = it.subtitle,
            thumbnail =  it.thumbnail,
            title = it.title
        )
    }
}
/**
 * Keeps only discountPercentage. A purchasable's own discount carries no expiry or ID, unlike the
 * DiscountModel built by toDiscountModel.
 */
fun PurchaseAbleDiscountEntity.toPurchaseAbleDiscountModel() = PurchaseAbleDiscountModel(
    discountPercentage = discountPercentage
)
fun PurchaseAbleImageEntity.toPurchaseAbleImageModel(): PurchaseAbleImageModel {
    return PurchaseAbleImageModel(
        animation = animation,
        wide = wide,
        thumbnail = thumbnail,
        infiniteThumbnail = infiniteThumbnail,
        refillThumbnail = refillThumbnail
    )
}
fun ThemingEntity.toThemingModel() = ThemingModel(
    backgroundGradiantPrimaryDark = backgroundGradiantPrimaryDark,
    backgroundGradiantPrimaryLight = backgroundGradiantPrimaryLight,
    backgroundGradiantSecondaryDark = backgroundGradiantSecondaryDark,
    backgroundGradiantSecondaryLight = backgroundGradiantSecondaryLight,
    textColorLight = textColorLight,
    textColorDark = textColorDark,
    id = id
)

/**
 * Each *Formatted field is the matching number passed through formatDecimalSeparator.
 */
fun PricingEntity.toPricingModel(): PricingModel {
    // price and discountedPrice are read with a safe call, so when they are null, null (not the
    // text "null") reaches formatDecimalSeparator. The raw numbers are copied as well, so callers
    // can compute with the raw value and display the formatted one.
    return PricingModel(
        price = price,
        priceRound = priceRound,
        discountedPrice = discountedPrice,
        discountedPriceRound = discountedPriceRound,
        maxAmount = maxAmount,
        lifeSpanMinute = lifeSpanMinute,
        variations = variations?.toVariationsModel(),
        minutesPerRefill = minutesPerRefill,
        priceFormatted = price?.toString().formatDecimalSeparator(),
        priceRoundFormatted = priceRound.toString().formatDecimalSeparator(),
        discountedPriceFormatted =  discountedPrice?.toString().formatDecimalSeparator(),
        discountedPriceRoundFormatted = discountedPriceRound?.toString().formatDecimalSeparator(),
    )
}

/**
 * Every field is read through a safe call, and the entity's subtitle feeds the model's subTitle.
 * The four formatted fields go through the same formatDecimalSeparator calls as toPricingModel, so
 * variation prices and base prices are shown the same way.
 */
fun List<VariationEntity>.toVariationsModel(): ImmutableList<VariationModel>{
    return mapToImmutable {
        VariationModel(
            id = it?.id,
            price = it?.price,
            priceRound = it?.priceRound,
            discountedPrice = it?.discountedPrice,
            discountedPriceRound = it?.discountedPriceRound,
            featured = it?.featured,
            amount = it?.amount,
            thumbnail = it?.thumbnail,
            subTitle = it?.subtitle,
            title = it?.title,
            duration = it?.duration,
            priceFormatted = it?.price?.toString().formatDecimalSeparator(),
            priceRoundFormatted = it?.priceRound.toString().formatDecimalSeparator(),
            discountedPriceFormatted = it?.discountedPrice?.toString()?.formatDecimalSeparator(),
            discountedPriceRoundFormatted = it?.discountedPriceRound?.toString().formatDecimalSeparator(),
        )
    }
}

/**
 * gemNeed can go negative: with gemCount null (read as 0) and gemAmount 30, it is 0 - 30 = -30.
 * isGemAmountEnough reads a null finalPrice as 1, so an unknown price never counts as covered. Only
 * a finalPrice of zero or below does.
 */
internal fun CheckoutEntity.toCheckoutModel(gemCount: Int? = null): CheckoutModel {
    // gemCount defaults to null, so a caller that omits it always gets gemNeed equal to minus
    // gemAmount. With gemCount 50 and gemAmount 30, gemNeed is 50 - 30 = 20. A null details list
    // stays null.
    return CheckoutModel(
        productID = productID,
        purchaseTag = purchaseTag,
        finalPrice = finalPrice,
        gemAmount = gemAmount,
        gemNeed = (gemCount?:0) - (gemAmount ?: 0),
        details = details?.mapToImmutable { it.toCheckoutDetailModel() },
        isGemAmountEnough = (finalPrice ?: 1) <= 0
    )
}

/**
 * Copies title, value and hint for one checkout line.
 */
fun CheckoutDetailEntity.toCheckoutDetailModel() = CheckoutDetailModel(
    title = title,
    value = value,
    hint = hint
)

/**
 * Copies the order result as is. The payment link, market SKU, developer payload and price token
 * pass through unchanged.
 */
fun PurchaseEntity.toPurchaseModel() = PurchaseModel(
    orderStatus = orderStatus,
    orderID = orderID,
    paymentLink = paymentLink,
    marketPurchaseSku = marketPurchaseSku,
    marketDeveloperPayload =marketDeveloperPayload,
    dynamicPriceToken = dynamicPriceToken,
    price = price
)

/**
 * appId is written into app_package. This is the only place the entity gets that value, so every
 * caller has to supply it.
 */
fun PaymentRequestModel.toPaymentRequestEntity(appId: String) = PaymentRequestEntity(
    productID = productID,
    variationId = variationId,
    amount = amount,
    useGem = useGem,
    isGift = isGift,
    studentId = studentId,
    redirectUrl = redirectUrl,
    failRedirectUrl = failRedirectUrl,
    app_package = appId
)

/**
 * productID comes from the argument, not from the TransactionRequest. isGift, redirectUrl and
 * failRedirectUrl are not set here, so they take the defaults of PaymentRequestModel's
 * constructor.
 */
fun TransactionRequest.toPaymentRequestModel(productID: Int?) = PaymentRequestModel(
    productID = productID,
    variationId = variationId,
    amount = amount,
    useGem = useGem,
    studentId = studentId
)

/**
 * productID, isGift and both redirect URLs are dropped. Running toPaymentRequestModel on the
 * result keeps only variationId, amount, useGem, studentId and the productID passed back in.
 */
fun PaymentRequestModel.toTransactionRequest() = TransactionRequest(
    variationId = variationId,
    amount = amount,
    useGem = useGem,
    studentId = studentId
)

/**
 * Returns the larger of the two percentages, treating a null as absent rather than as zero. For
 * example, (20, 35) gives 35, (20, null) gives 20, (null, 35) gives 35, and (null, null) gives
 * null.
 */
fun getMaxDiscount(discountPercentage: Int?, mDiscount: Int?): Int? {
    return discountPercentage?.let {
        if (mDiscount != null){
            maxOf(discountPercentage, mDiscount)
        }else{
            discountPercentage
        }
    }?: mDiscount
}

/**
 * Each product is mapped inline. A null products list stays null, and app_package and status are
 * copied unchanged.
 */
fun FinalPurchaseEntity.toFinalPurchaseModel(): FinalPurchaseModel {
    return FinalPurchaseModel(
        app_package = app_package,
        products = products?.mapToImmutable { product ->
            FinalPurchaseProductModel(
                sku = product.sku,
                token = product.token,
                reason = product.reason,
                stat = product.stat,
                productSlug = when (product.productSlug) {
                    // This is the same slug table as in toPurchaseAbleModel. Because the when has
                    // no else branch, it also fails to compile when a new StoreSlugEntity constant
                    // is added.
                    null -> null
                    StoreSlugEntity.BOOSTER -> StoreSlugModel.BOOSTER
                    StoreSlugEntity.STREAK_FREEZE -> StoreSlugModel.STREAK_FREEZE
                    StoreSlugEntity.ENERGY -> StoreSlugModel.ENERGY
                    StoreSlugEntity.GOLD -> StoreSlugModel.GOLD
                    StoreSlugEntity.GEM -> StoreSlugModel.GEM
                    StoreSlugEntity.AI -> StoreSlugModel.AI
                    StoreSlugEntity.NONE -> StoreSlugModel.NONE
                },
                amountPurchased = product.amountPurchased,
                additionalReason = product.additionalReason
            )
        },
        status = status
    )
}
