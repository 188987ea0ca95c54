/*
 * Holds one assistant's data; every field is nullable, so any may be absent.
 */
package valsalio.amooz.feature_explore_domain.model

data class AiAssistantEntity(
    val id: Int?,
    val type: AiAssistantTypeEntity?,
    val hasAudio: Boolean?,
    val name: String?,
    val thumbnail: String?,
    val starter: List<String>?,
)
