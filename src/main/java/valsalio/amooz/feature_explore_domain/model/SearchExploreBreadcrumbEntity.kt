/*
 * Pairs an id and a SearchExploreTypeEntity with a string value; each may be null.
 */
package valsalio.amooz.feature_explore_domain.model

import valsalio.amooz.common_domain.model.SearchExploreTypeEntity

data class SearchExploreBreadcrumbEntity(
    val id: Int?,
    val type: SearchExploreTypeEntity?,
    val value: String?,
)
