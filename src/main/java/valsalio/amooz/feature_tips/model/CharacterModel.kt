/*
 * Holds a character's id, name and thumbnail string for dialogue lines.
 */
package valsalio.amooz.feature_tips.model

data class CharacterModel(
    val id: Int,
    val name: String,
    val thumbnail: String
)
