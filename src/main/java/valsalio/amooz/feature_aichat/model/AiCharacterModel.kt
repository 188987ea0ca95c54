/*
 * Holds one chat character's id, name, role and thumbnail; every field is nullable.
 */
package valsalio.amooz.feature_aichat.model

data class AiCharacterModel(
    val id: Int?,
    val name: String?,
    val role: String?,
    val thumbnail: String?,
)
