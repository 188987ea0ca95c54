/*
 * Converts the shop's data-layer DTOs into domain entities, and two payment entities back into
 * DTOs. StoreDto.toStoreEntity is the entry point for store data: it hands each optional section
 * to its own list mapper, and those call the nested mappers for buttons, images, pricing,
 * variations and theming. Payment data goes both ways: PaymentRequestEntity and
 * FinalPurchaseEntity become DTOs, while CheckoutDto and FinalPurchaseDto become entities. The
 * functions keep no state and none calls another's result in sequence, so they can be used in any
 * order.
 */
package valsalio.amooz.feature_shop_data.mapper

import valsalio.amooz.common_domain.model.StoreSlugEntity
import valsalio.amooz.common_domain.model.StoreTypeEntity
import valsalio.amooz.feature_shop_data.model.DetailedDescriptionListDto
import valsalio.amooz.feature_shop_data.model.DiscountDto
import valsalio.amooz.feature_shop_data.model.PricingDto
import valsalio.amooz.feature_shop_data.model.PurchasableBundleDto
import valsalio.amooz.feature_shop_data.model.PurchaseAbleButtonDto
import valsalio.amooz.feature_shop_data.model.PurchaseAbleDiscountDto
import valsalio.amooz.feature_shop_data.model.PurchaseAbleImageDto
import valsalio.amooz.feature_shop_data.model.PurchaseAblesDto
import valsalio.amooz.feature_shop_data.model.PurchaseProductDto
import valsalio.amooz.feature_shop_data.model.ShopMetaDataDto
import valsalio.amooz.feature_shop_data.model.StoreDto
import valsalio.amooz.feature_shop_data.model.ThemingDto
import valsalio.amooz.feature_shop_data.model.VariationDto
import valsalio.amooz.feature_shop_data.model.payment.CheckoutDetailDto
import valsalio.amooz.feature_shop_data.model.payment.CheckoutDto
import valsalio.amooz.feature_shop_data.model.payment.FinalPurchaseDto
import valsalio.amooz.feature_shop_data.model.payment.FinalPurchaseProductDto
import valsalio.amooz.feature_shop_data.model.payment.PaymentRequestDto
import valsalio.amooz.feature_shop_data.model.payment.PurchaseDto
import valsalio.amooz.feature_shop_domain.model.ContainerEntity
import valsalio.amooz.feature_shop_domain.model.DetailedDescriptionListEntity
import valsalio.amooz.feature_shop_domain.model.DiscountEntity
import valsalio.amooz.feature_shop_domain.model.PricingEntity
import valsalio.amooz.feature_shop_domain.model.PurchasableBundleEntity
import valsalio.amooz.feature_shop_domain.model.PurchaseAbleButtonEntity
import valsalio.amooz.feature_shop_domain.model.PurchaseAbleDiscountEntity
import valsalio.amooz.feature_shop_domain.model.PurchaseAbleImageEntity
import valsalio.amooz.feature_shop_domain.model.PurchaseAblesEntity
import valsalio.amooz.feature_shop_domain.model.PurchaseProductEntity
import valsalio.amooz.feature_shop_domain.model.ShopMetaDataEntity
import valsalio.amooz.feature_shop_domain.model.StoreEntity
import valsalio.amooz.feature_shop_domain.model.ThemingEntity
import valsalio.amooz.feature_shop_domain.model.VariationEntity
import valsalio.amooz.feature_shop_domain.model.payment.CheckoutDetailEntity
import valsalio.amooz.feature_shop_domain.model.payment.CheckoutEntity
import valsalio.amooz.feature_shop_domain.model.payment.FinalPurchaseEntity
import valsalio.amooz.feature_shop_domain.model.payment.FinalPurchaseProductEntity
import valsalio.amooz.feature_shop_domain.model.payment.PaymentRequestEntity
import valsalio.amooz.feature_shop_domain.model.payment.PurchaseEntity

/**
 * The DTO's own price goes to price.
 * toInt truncates toward zero, so "12.7" becomes "12". A null SKU stays null.
 */
fun PurchaseDto.toPurchaseEntity() =
    PurchaseEntity(
        orderStatus = orderStatus,
        orderID = orderID,
        paymentLink = paymentLink,
        // A numeric SKU such as "12.0" becomes "12"; anything else is kept as is
        marketPurchaseSku = marketPurchaseSku?.toFloatOrNull()?.toInt()?.toString() ?: marketPurchaseSku,
        marketDeveloperPayload = marketDeveloperPayload,
        dynamicPriceToken = dynamicPriceToken,
        price = price,
    )

/**
 * Each section is mapped only when present, and a missing section stays null rather than becoming
 * an empty list, so callers must still null-check every field of the StoreEntity.
 */
fun StoreDto.toStoreEntity(): StoreEntity {
    return StoreEntity(
        discounts = discounts?.toDiscountsEntity(),
        purchasedProducts = purchasedProducts?.toPurchaseProductsEntity(),
        purchasableBundle = purchasableBundle?.toPurchasableBundleEntity(),
        purchaseAbles = purchaseAbles?.toPurchaseAblesEntity(),
        shopMetaData = shopMetaData?.toShopMetaDataEntity()
    )
}

/**
 * Keeps the order and size of the input; an empty list gives an empty list.
 */
fun List<PurchaseAblesDto>.toPurchaseAblesEntity(): List<PurchaseAblesEntity> = map {
    it.toPurchaseAbleEntity()
}

/**
 * The raw type and slug values are resolved through StoreTypeEntity.from and StoreSlugEntity.from,
 * while purchasables and subscriptionBundle are passed on unconverted. Each nested object is
 * converted only when non-null.
 */
fun PurchaseAblesDto.toPurchaseAbleEntity(): PurchaseAblesEntity {
    return PurchaseAblesEntity(
        id = id,
        title = title,
        type = StoreTypeEntity.from(type),
        description = description,
        slogan = slogan,
        slug = StoreSlugEntity.from(slug),
        button = button?.toPurchaseAbleButtonEntity(),
        purchasables = purchasables,
        subscriptionBundle = subscriptionBundle,
        detailedDescriptionList = detailedDescriptionList?.toDetailedDescriptionListEntity(),
        discount = discount?.toPurchaseAbleDiscountEntity(),
        images = images?.toPurchaseAbleImageEntity(),
        pricing = pricing?.toPricingEntity(),
        theming = theming?.toThemingEntity(),
    )
}

fun PurchaseAbleButtonDto.toPurchaseAbleButtonEntity(): PurchaseAbleButtonEntity {
    return PurchaseAbleButtonEntity(
        backGroundColorLight = backGroundColorLight,
        backGroundColorDark = backGroundColorDark,
        purchaseLabel = purchaseLabel,
        repurchaseLabel = repurchaseLabel,
        textColorLight = textColorLight,
        textColorDark = textColorDark
    )
}

/**
 * run makes each DTO the receiver, so subtitle, thumbnail and title below are read from that
 * element.
 */
fun List<DetailedDescriptionListDto>.toDetailedDescriptionListEntity(): List<DetailedDescriptionListEntity> = map { detailedDescriptionListDto ->
    detailedDescriptionListDto.run {
        DetailedDescriptionListEntity(
            subtitle = subtitle,
            thumbnail = thumbnail,
            title = title
        )
    }
}

fun PurchaseAbleDiscountDto.toPurchaseAbleDiscountEntity() = PurchaseAbleDiscountEntity(
    discountPercentage = discountPercentage,
    expiryDate = expiryDate,
)

/**
 * The DTO's snake_case fields infinite_thumbnail and refill_thumbnail are renamed to camelCase
 * here.
 */
fun PurchaseAbleImageDto.toPurchaseAbleImageEntity() = PurchaseAbleImageEntity(
    animation = animation,
    thumbnail = thumbnail,
    wide = wide,
    infiniteThumbnail = infinite_thumbnail,
    refillThumbnail = refill_thumbnail,
)

fun ThemingDto.toThemingEntity() = ThemingEntity(
    backgroundGradiantPrimaryLight = backgroundGradiantPrimaryLight,
    backgroundGradiantPrimaryDark = backgroundGradiantPrimaryDark,
    backgroundGradiantSecondaryLight = backgroundGradiantSecondaryLight,
    backgroundGradiantSecondaryDark = backgroundGradiantSecondaryDark,
    textColorLight = textColorLight,
    textColorDark = textColorDark,
    id = id,
)

/**
 * Variations are converted only when the list is non-null, and minutes_per_refill is renamed to
 * minutesPerRefill.
 */
fun PricingDto.toPricingEntity() = PricingEntity(
    maxAmount = maxAmount,
    price = price,
    lifeSpanMinute = lifeSpanMinute,
    variations = variations?.toVariationsEntity(),
    minutesPerRefill = minutes_per_refill,
)

/**
 * Null elements are not dropped: each becomes a VariationEntity whose fields are all null, so the
 * output always has as many entries as the input. For example, [dto, null] yields two entities,
 * the second empty. This differs from the checkout mapper, which removes nulls.
 */
fun List<VariationDto?>.toVariationsEntity(): List<VariationEntity> = map { variationDto ->
    VariationEntity(
        featured = variationDto?.featured,
        id = variationDto?.id,
        price = variationDto?.price,
        amount = variationDto?.amount,
        thumbnail = variationDto?.thumbnail,
        subtitle = variationDto?.subtitle,
        title = variationDto?.title,
        duration = variationDto?.duration,
    )
}

/**
 * Only id and gemExchangeValue are carried into the entity.
 */
fun ShopMetaDataDto.toShopMetaDataEntity(): ShopMetaDataEntity {
    return ShopMetaDataEntity(id = id, gemExchangeValue = gemExchangeValue)
}

/**
 * The list's element type is non-null, so the fields are read without safe calls; the list keeps
 * its order and size.
 */
fun List<DiscountDto>.toDiscountsEntity() = map { discountDto ->
    DiscountEntity(
        discountPercentage = discountDto.discountPercentage,
        expiryDate = discountDto.expiryDate,
        discountID = discountDto.discountID,
    )
}

fun List<PurchaseProductDto>.toPurchaseProductsEntity(): List<PurchaseProductEntity> {
    return map {
        it.toPurchaseProductsEntity()
    }
}

/**
 * Three snake_case fields of the DTO, last_refill_date, max_amount and next_refill_date, are
 * renamed to camelCase here, as is minutes_per_refill. The entity's id is filled from the DTO's
 * productID, the same value as productID.
 */
fun PurchaseProductDto.toPurchaseProductsEntity(): PurchaseProductEntity {
    return PurchaseProductEntity(
        productID = productID,
        expiryDate = expiryDate,
        id = productID,
        remainingAmount = remainingAmount,
        lastRefillDate = last_refill_date,
        minutesPerRefill = minutes_per_refill,
        maxAmount = max_amount,
        nextRefillDate = next_refill_date,
    )
}

/**
 * Container entries may be null; each null still yields a ContainerEntity with a null title and
 * null purchaseAbles rather than being removed. map { it } builds a new list holding the same
 * elements.
 */
fun List<PurchasableBundleDto>.toPurchasableBundleEntity() = map { purchasableBundleDto ->
    PurchasableBundleEntity(
        purchasableBundleID = purchasableBundleDto.purchasableBundleID,
        containers = purchasableBundleDto.containers?.map { containerDto ->
            ContainerEntity(
                purchaseAbles = containerDto?.purchaseAbles?.map { it },
                title = containerDto?.title
            )
        },
    )
}

/**
 * Null entries in details are dropped, as CheckoutEntity holds non-null details. A null details
 * list stays null.
 */
fun CheckoutDto.toCheckoutEntity() = CheckoutEntity(
    details = details?.mapNotNull { it?.toCheckoutDetailEntity() },
    productID = productID,
    purchaseTag = purchaseTag,
    finalPrice = finalPrice,
    gemAmount = gemAmount
)

/**
 * A field-for-field copy of hint, title and value; toCheckoutEntity calls it only for non-null
 * entries.
 */
fun CheckoutDetailDto.toCheckoutDetailEntity() = CheckoutDetailEntity(
    hint = hint,
    title = title,
    value = value
)

/**
 * Runs in the outgoing direction, building the request body from the domain entity. Every field is
 * copied by name, and app_package keeps its snake_case name on both sides.
 */
fun PaymentRequestEntity.toPaymentRequestDto() = PaymentRequestDto(
    productID = productID,
    variationId = variationId,
    amount = amount,
    useGem = useGem,
    isGift = isGift,
    studentId = studentId,
    redirectUrl = redirectUrl,
    failRedirectUrl = failRedirectUrl,
    app_package = app_package
)

/**
 * Each product is reduced to its sku and token; a null products list stays null in the DTO.
 */
fun FinalPurchaseEntity.toFinalPurchaseDto() = FinalPurchaseDto(
    app_package = app_package,
    products = products?.map {
        // The DTO is built from only sku and token, so any other values on the entity's products
        // are not sent.
        FinalPurchaseProductDto(
            sku = it.sku,
            token = it.token
        )
    }
)

/**
 * The response side carries more per product than the request side: reason, stat,
 * additional_reason and amount_purchased are copied, and product_slug is resolved through
 * StoreSlugEntity.from. A null products list stays null.
 */
fun FinalPurchaseDto.toFinalPurchaseEntity() = FinalPurchaseEntity(
    app_package = app_package,
    products = products?.map {
        // Going through toFinalPurchaseDto and back does not keep reason, stat, productSlug,
        // amountPurchased or additionalReason, since that mapper keeps only sku and token.
        FinalPurchaseProductEntity(
            sku = it.sku,
            token = it.token,
            reason = it.reason,
            stat = it.stat,
            productSlug = StoreSlugEntity.from(it.product_slug),
            amountPurchased = it.amount_purchased,
            additionalReason = it.additional_reason
        )
    },
    status = status
)
