/*
 * Enum of eight shopping flows, with NONE declared as the last constant.
 */
package valsalio.amooz.common.model

enum class ShoppingTypeModel {
    PRODUCT_DETAILED,
    REFILL_STREAK,
    PURCHASE_GEM,
    PURCHASE_SUBSCRIPTION,
    PURCHASE_ENERGY,
    GIFT,
    AI,
    NONE,
}
