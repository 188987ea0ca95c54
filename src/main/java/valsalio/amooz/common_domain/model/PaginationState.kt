/*
 * Tracks paged loading: the current page starting at 0, plus refresh, loading, error and
 * end-reached flags.
 */
package valsalio.amooz.common_domain.model

data class PaginationState(
    var isRefreshing: Boolean = false,
    val page: Int = 0,
    val endReached: Boolean = false,
    val isLoading: Boolean = false,
    val error: Boolean = false
)
