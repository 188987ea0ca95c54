/*
 * Holds a story character's id, name and thumbnail, each declared as a non-null string.
 */
package valsalio.amooz.feature_story_data.model

data class StoryCharacterDto(
    val id: String,
    val name: String,
    val thumbnail: String
)
