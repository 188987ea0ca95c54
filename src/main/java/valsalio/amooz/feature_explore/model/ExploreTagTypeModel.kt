/*
 * Enumerates tag kinds; unlike ExploreTypeModel, it also includes TAG.
 */
package valsalio.amooz.feature_explore.model

enum class ExploreTagTypeModel() {
    CATEGORY,
    TAG,
    PEOPLE,
    NONE
}
