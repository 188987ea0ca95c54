/*
 * Enumerates shopping actions such as purchases, a streak refill and gifts, plus a NONE value.
 */
package valsalio.amooz.common_domain.model

enum class ShoppingType {
    PRODUCT_DETAILED,
    REFILL_STREAK,
    PURCHASE_GEM,
    PURCHASE_SUBSCRIPTION,
    PURCHASE_ENERGY,
    GIFT,
    NONE
}
