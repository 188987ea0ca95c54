/*
 * Describes one search hit: its type, score, breadcrumb path and description.
 */
package valsalio.amooz.feature_explore.model

import valsalio.amooz.common.model.SearchExploreTypeModel

/**
 * selectionTime defaults to the construction time in milliseconds, so two instances built from
 * defaults rarely compare equal.
 */
data class SearchExploreResultModel(
    val id: Int = -1,
    val type: SearchExploreTypeModel = SearchExploreTypeModel.NONE,
    val score: Float? = 0f,
    val breadcrumb: List<SearchExploreBreadcrumbModel>? = emptyList(),
    val description: String? = null,
    val isDeleted: Boolean = false,
    val selectionTime: Long = System.currentTimeMillis()
)
