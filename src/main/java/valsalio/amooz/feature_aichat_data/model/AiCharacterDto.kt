/*
 * Holds one character's id, name, role and thumbnail, each of which may be null.
 */
package valsalio.amooz.feature_aichat_data.model

data class AiCharacterDto(
    val id: Int?,
    val name: String?,
    val role: String?,
    val thumbnail: String?
)
