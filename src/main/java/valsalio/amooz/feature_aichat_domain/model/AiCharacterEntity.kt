/*
 * Domain model of an AI chat character; every field may be null.
 */
package valsalio.amooz.feature_aichat_domain.model

data class AiCharacterEntity(
    val id: Int?,
    val name: String?,
    val role: String?,
    val thumbnail: String?,
)
