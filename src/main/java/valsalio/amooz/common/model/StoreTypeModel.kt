/*
 * Enum of six store item types; unlike the others, it has no NONE constant.
 */
package valsalio.amooz.common.model

enum class StoreTypeModel {
    SUBSCRIPTION,
    CONSUMABLE,
    ONE_TIME,
    TRANSIENT,
    GEM,
    ENERGY,
}
