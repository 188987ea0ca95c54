/*
 * Holds page metadata with every field nullable, so any of them may be absent.
 */
package valsalio.amooz.common_domain.model

data class Pagination(
    val page: Int?,
    val page_count: Int?,
    val page_size: Int?,
    val total: Int?
)
