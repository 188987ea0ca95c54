/*
 * Immutable record of a character's numeric id, name and thumbnail string.
 */
package valsalio.amooz.feature_tips_domain.model

data class CharacterEntity(
    val id: Int,
    val name: String,
    val thumbnail: String,
)
