/*
 * Enumerates explore list types, read through ExploreListsModel.type, including NONE.
 */
package valsalio.amooz.feature_explore.model

enum class ExploreTypeModel() {
    CATEGORY,
    PEOPLE,
    NONE
}
