/*
 * Describes one search hit: its id, type, score and breadcrumb path.
 */
package valsalio.amooz.feature_explore_domain.model

import valsalio.amooz.common_domain.model.SearchExploreTypeEntity

/**
 * selectionTime is set to wall-clock milliseconds at construction, and copy() keeps that value
 * unless a new one is passed.
 */
data class SearchExploreResultEntity(
    val id: Int? = null,
    val type: SearchExploreTypeEntity = SearchExploreTypeEntity.NONE,
    val score: Float? = 0f,
    val breadcrumb: List<SearchExploreBreadcrumbEntity>? = null,
    val selectionTime: Long = System.currentTimeMillis()
)
