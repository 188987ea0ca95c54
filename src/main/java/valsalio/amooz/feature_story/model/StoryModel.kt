/*
 * One story item with id, title, optional audio and image, type, line kind and direction; options,
 * text and correct indexes (single or list) default to null.
 */
package valsalio.amooz.feature_story.model

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.feature_shared_domain.PlayItem

data class StoryModel(
    val id: Int,
    val title: String,
    val audioUrl: PlayItem?,
    val imageUrl: String? = null,
    val storyType: StoryType,
    val lineType: StoryLineType,
    val direction: StoryDirection,
    val storyOptionsModel: ImmutableList<StoryOptionModel>? = null,
    val storyTextModel: StoryTextModel? = null,
    val correctIndex: Int? = null,
    val correctIndexList: ImmutableList<Int>? = null
)
