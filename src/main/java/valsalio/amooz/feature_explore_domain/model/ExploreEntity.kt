/*
 * Groups lists under an id; both default to null when omitted.
 */
package valsalio.amooz.feature_explore_domain.model

data class ExploreEntity(
    val id: Int? = null,
    val lists: List<ExploreListsEntity>? = null,
)
