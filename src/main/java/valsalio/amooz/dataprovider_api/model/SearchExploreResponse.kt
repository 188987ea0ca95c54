/*
 * Pairs untyped search data with explore content; only search_content has a concrete type.
 */
package valsalio.amooz.dataprovider_api.model

data class SearchExploreResponse(
    val search_data: Any,
    val search_content: ExploreData
)
