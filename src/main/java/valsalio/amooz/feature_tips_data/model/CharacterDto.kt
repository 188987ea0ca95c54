/*
 * Immutable character record with a numeric id, a name and a thumbnail string, none of them
 * nullable.
 */
package valsalio.amooz.feature_tips_data.model

data class CharacterDto(
    val id : Int,
    val name : String,
    val thumbnail : String,
)
