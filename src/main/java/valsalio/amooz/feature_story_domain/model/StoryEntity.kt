/*
 * Immutable story item; id, title, types and direction are required, while audio must be passed
 * even if null, and image, options, text and both correct-index fields default to null.
 */
package valsalio.amooz.feature_story_domain.model

data class StoryEntity(
    val id: Int,
    val title: String,
    val audioUrl: String?,
    val imageUrl: String? = null,
    val storyType: String,
    val lineType: String,
    val direction: String,
    val storyOptionsEntity: List<StoryOptionEntity>? = null,
    val storyTextEntity: StoryTextEntity? = null,
    val correctIndex: Int? = null,
    val correctIndexList: List<Int>? = null,
)
