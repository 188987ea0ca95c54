/*
 * Collects URLs by media kind plus lexeme ids; each list defaults to empty rather than null.
 */
package valsalio.amooz.common_domain.model

data class SessionResourceEntity(
    val imageUrls: List<String> = listOf(),
    val audioUrls: List<String> = listOf(),
    val videoUrls: List<String> = listOf(),
    val fileUrls: List<String> = listOf(),
    val lexemeIds: List<Int> = listOf(),
)
