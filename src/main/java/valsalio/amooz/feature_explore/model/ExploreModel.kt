/*
 * Pairs an explore's id with its lists; both default to null.
 */
package valsalio.amooz.feature_explore.model

data class ExploreModel(
    val id: Int? = null,
    val lists: List<ExploreListsModel>? = null
)
