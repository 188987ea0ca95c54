/*
 * One breadcrumb step of a search result, with every field nullable.
 */
package valsalio.amooz.feature_explore.model

import valsalio.amooz.common.model.SearchExploreTypeModel

data class SearchExploreBreadcrumbModel(
    val id: Int?,
    val type: SearchExploreTypeModel?,
    val value: String?
)
